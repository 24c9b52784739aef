package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.UserSession

/**
 * @name insertPromotionEnd
 *
 */
data class InsertPromotionEndRequest(
        val OperId:String=UserSession.getOperId(),
        val PromotionType:String?=null,
        val FlowIds:String?=null,
        val IsSelects:String?=null,
        val ProSheetNo:String?=null,
        val AutoApprove:String? = null,
        val SheetNo:String
)
