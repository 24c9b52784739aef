package com.garsavel.merchantassistant.net.request

/**
 * 多供应商-保存
 */
data class SaveMoreSupplierRequest(
    val ItemId:String,
    val ItemSubNo: String,
    val SupId:String,
    val InPrice:String,
    val OperId:String
)
