package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.UserSession

/**
 * description：添加供应商请求参数
 */
data class InsertFreashPrBillSupItemReq(
    val SheetNo       : String,
    val ItemVersion   : String,
    val ItemIds       : String,
    val OperId        : String = UserSession.getOperId()
)
