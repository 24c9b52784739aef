/*
 * Combines optional payment and coupon-consumption parts; either may be null.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class OrderPayReq(
    val memberNewPaymentReqVo: PaymentParam?,
    val multiCouponConsumeAfterReqDto: MultiCouponConsumeAfterReqDto?
)
