/*
 * Read-only goods line carrying rates, brand and category codes, quantity, prices and a coupon
 * deduction amount.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * Prices and money totals are Long integers, so no fractional amounts are held here.
 */
data class CouponGood(
    val apportionType: Int,
    val merchantRate: Int,
    val productBrandCode: String,
    val productCategoryCode: String,
    val thirdRate: Long,
    val lineNumber: Long,
    val quantity: Long,
    val salePrice: Long,
    val totalPayMoney: Long,
    val couponDeductionMoney: Long,
    val upc: String,
    val couponId: Long,
    val couponUserId: Long
)
