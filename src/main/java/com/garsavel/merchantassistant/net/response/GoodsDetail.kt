package com.garsavel.merchantassistant.net.response

/**
 * All values are nullable strings; parse the quantity and prices before doing arithmetic.
 */
data class GoodsDetail(
    //商品名称
    val ItemName: String?,
    //商品数量
    val SaleQty: String?,
    //商品单价
    val ValidPrice: String?,
    //商品总金额
    val SubAmount: String?,
    //商品单位
    val UnitNo: String?,
)
