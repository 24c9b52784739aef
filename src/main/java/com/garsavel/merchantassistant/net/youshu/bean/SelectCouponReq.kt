/*
 * Groups a member id with goods details and coupon entries.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class SelectCouponReq(
    val userId: String,   //会员id
    val goodsDetails: List<CouponGoodItem>,   //商品明细
    val couponUserList: List<SelectCouponInfo>,    //券详情
)
