/*
 * Holds the values of one recharge result as a data class that implements java.io.Serializable, so
 * an instance can be passed where Serializable is required.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * Amounts mix Int and String types, entityCardNo is typed Any, and the coupon list holds Any, so
 * readers must cast.
 */
data class YSRechargeResponse(
    val currentFirstGiveRechargeBalance: Int,
    val currentGiveRechargeBalance: Int,
    val currentIntegral: String,
    val currentIntegralB: String,
    val entityCardNo: Any,
    val giveCouponsVoList: List<Any>,
    val giveElectronRechargeBalance: Int,
    val giveGroup: Int,
    val giveIntegral: String,
    val giveMoney: String,
    val giveRechargeBalance: Int,
    val memberDayGiveMoney: Int,
    val rechargeBalance: String,
    val time: String,
    val totalActualBalance: String,
    val totalBalance: Int,
    val userId: Long
) : Serializable
