/*
 * Mutable goods line; every property has a default, so it can be built empty and filled later.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * Quantity is a Double here but a Long in CouponGood.
 */
data class CouponGoodItem(
    var lineNumber: Int = 0,
    var quantity: Double = 0.0,
    var upc: String? = "",
    var salePrice: Long = 0,
    var productBrandCode: String? = "",
    var productCategoryCode: String? = "",
    var totalPayMoney: Long = 0,
    var isSpecProduct: Int = 0,
    var isPrefProduct: Int = 0

)
