/*
 * Mutable holder of coupon users, goods details and a user id; every field defaults to empty, so
 * no-argument construction works.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class CalcCouponsMoneyReq(
    var couponUserList: List<CouponUserList> = listOf(),
    var goodsDetails: List<GoodsDetails> = listOf(),
    var userId: String = ""
)
