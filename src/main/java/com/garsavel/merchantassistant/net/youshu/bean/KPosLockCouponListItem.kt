package com.garsavel.merchantassistant.net.youshu.bean

/**
 *优数劵锁券
 */
data class KPosLockCouponListItem(
    val couponDeductionMoney: Long,//面额
    val couponCode: String,//券码
    val userId: Long,//用户编码
    val consumeCouponType: Int = 0
)
