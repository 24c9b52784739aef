package com.garsavel.merchantassistant.net.request

/**
 * 保存加价设置
 */
data class SavePriceMarkupRequest(
    val ItemId:String,
    val BranchNo:String?, //门店编号
    val OperId:String,
    val PriceType:String? = "0", //加价方式
    val PriceAdd:String? = "0", //加价值
    val DoubleUnit:String? = "",
    val CalibrateItem:String? = "",
    val StockPcs:String? = "",
    val CustNo:String? = null, //客户编号
    val CustType: String? = null,
    var ItemClsNo: String?,
)
