/*
 * Mutable value object for one coupon's codes, name and discount amount.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * Every property has a default, so the class also gets a no-argument constructor.
 */
data class CouponItem(
    var couponActivityCode: String? = "",
    var couponActivityName: String? = "",
    var couponCode: String? = "",
    var couponTypeCode: String? = "",
    var discountAmount: Long = 0L,
    var remark: String = "",
)
