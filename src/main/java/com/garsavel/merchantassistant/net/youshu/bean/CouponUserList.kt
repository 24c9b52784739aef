/*
 * Value object pairing a couponCode with consumeCouponType and lineNumber.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * Only couponDeductionMoney can change after construction, and it starts as null.
 */
data class CouponUserList (
    val consumeCouponType: Int = 0,
    val couponCode: String = "",
    val lineNumber: Int = 0,
    var couponDeductionMoney: Long? = null,
)
