/*
 * Holds one read-only value per goods line, linking its product codes, quantity and money amounts
 * to a coupon and coupon user.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * As a data class, equality and hashing use all thirteen fields, so rows differing only in
 * lineNumber are unequal.
 */
data class ConsumeCouponGoodItem(

    val apportionType: Int,
    val merchantRate: Int,
    val productBrandCode: String,
    val productCategoryCode: String,
    val thirdRate: Int,
    val lineNumber: Int,
    val quantity: Long,
    val salePrice: Long,
    val totalPayMoney: Long,
    val couponDeductionMoney: Long,
    val upc: String,
    val couponId: Long,
    val couponUserId: Long
)
