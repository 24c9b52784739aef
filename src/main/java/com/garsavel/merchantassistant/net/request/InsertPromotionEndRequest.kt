package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.a_2

/**
 * @name insertPromotionEnd
 *
 */
data class InsertPromotionEndRequest(
        val OperId:String=a_2.s(),
        val PromotionType:String?=null,
        val FlowIds:String?=null,
        val IsSelects:String?=null,
        val ProSheetNo:String?=null,
        val AutoApprove:String? = null,
        val SheetNo:String
)
