/*
 * Holds a sheet number and optional promotion type; OperId defaults from UserSession at
 * construction.
 */
package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.UserSession

data class ApprovePromotionRequest (

    val OperId : String = UserSession.getOperId(),
    val PromotionType : String?=null,
    val SheetNo : String
)
