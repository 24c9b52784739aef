/*
 * Describes one order line without coupon data; quantity is fractional and money amounts are Long.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class GoodsDetails(
    val lineNumber: Int = 0,
    val quantity: Double = 0.0, // 订单产品的具体购买数量
    val upc: String? = "", // 产品条码
    val salePrice: Long = 0L,
    val totalPayMoney: Long = 0L,
    val isSpecProduct: Int = 0, // 是否是特卖产品
    val isPrefProduct: Int = 0, // 是否是特惠商品
)
