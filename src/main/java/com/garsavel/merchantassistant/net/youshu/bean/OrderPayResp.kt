/*
 * Holds a pay response: an order id, the coupon consumption result and per-payment details.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class OrderPayResp (
    val erpOrderId: String="",
    val couponConsumeResult: CouponConsumeResult?,
    val erpRePayResponseVoList: List<PayDetail>?
)
