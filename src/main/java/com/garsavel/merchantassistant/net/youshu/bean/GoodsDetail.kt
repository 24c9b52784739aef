/*
 * Holds one order line together with its applied coupon fields, product codes, quantity and
 * integer money amounts.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * No field has a default; all seventeen values must be passed, and only the three list/code fields
 * accept null.
 */
data class GoodsDetail(
    val couponCode: String,
    val couponDeductionMoney: Int,
    val couponId: String,
    val couponName: String,
    val couponType: Int,
    val couponUserId: String,
    val giftCouponCodeList: List<Any>?,
    val productBrandCode: String?,
    val productCategoryCode: String?,
    val useType: Int,
    val lineNumber: Int,
    val quantity: Int,
    val salePrice: Int,
    val totalPayMoney: Int,
    val upc: String,
    val isSpecProduct: Int,
    val isPrefProduct: Int
)
