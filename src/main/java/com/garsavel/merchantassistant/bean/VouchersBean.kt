/*
 * Wraps coupon info with a response message and a numeric code.
 */
package com.garsavel.merchantassistant.bean

data class VouchersBean(
    val msg: String,
    val code: Long,
    val data: CouponInfoBean,
)
