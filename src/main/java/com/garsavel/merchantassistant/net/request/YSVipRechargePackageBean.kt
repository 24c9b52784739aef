/*
 * Carries one recharge package as an immutable value: the paid amount plus its standard,
 * first-time and member-day bonuses.
 */
package com.garsavel.merchantassistant.net.request

/**
 * Only shopAdminId is nullable; every coupon list uses CouponsVoList.
 */
data class YSVipRechargePackageBean(
    val id: Int,
    val shopAdminId: Long?,
    val ruleId: Int,
    val giveMoney: Int,
    val giveIntegral: Int,
    val giveGroup: Int,
    val coupons: String,
    val firstGiveMoney: Int,
    val giveCouponsVoList: List<CouponsVoList>,
    val firstGiveCouponsVoList: List<CouponsVoList>,
    val memberDayType: Int,
    val memberDayDate: String,
    val memberDayGiveMoney: Int,
    val memberDayGiveCouponsList: List<CouponsVoList>,
    val money: Int,
    val memberDayGiveScore: Int,
    val isApplyShoppingCard: Int
)
