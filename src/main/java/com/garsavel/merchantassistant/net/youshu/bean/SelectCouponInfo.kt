package com.garsavel.merchantassistant.net.youshu.bean

/**
 * <p>
 * 券详情
 * </p>
 */
data class SelectCouponInfo(
    val couponCode: String, //券核销码、会员充值消费码或次卡消费码
    val userId: Long,   //	券核销、会员充值消费或次卡消费的用户id
    val consumeCouponType: Int = 0, // 券类型（0通用1次卡）
    val lineNumber: Int = 0, //表示核销子次卡时核销的次数（非组合次卡或整卡核销固定0次），核销子次卡时最多扣除一次
    val couponDeductionMoney: Double = 0.0,  //券抵扣金额
)
