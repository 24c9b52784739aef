package com.garsavel.merchantassistant.net.youshu.bean

/**
 * Describe:卡券信息
 */
data class ConsumeCoupon(

    val apportionType: Int,
    val couponDeductionMoney: Long,
    val couponId: Long,
    val couponName: String,
    val couponSubName: String,
    val couponType: Int,
    val couponType2: Int,
    val couponUserId: Long,
    val discount: Long,
    val lessCustomer: Long,
    val logo: String,
    val merchantRate: Long,
    val takePart: Int,
    val thirdRate: Int,
    val usableEndTime: String,
    val usableStartTime: String,
    val useScope: Int,
    val couponGoods: List<CouponGood>
)
