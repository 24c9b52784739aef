/*
 * Holds one recharge order as an immutable value.
 */
package com.garsavel.merchantassistant.net.request

/**
 * Only userId and rechargeId accept null; rechargeId defaults to null when omitted.
 */
data class YsRechargeReqBean(
    val erpPayCode: String,
    val erpPayName: String,
    val giveMoney: Int,
    val money: Int,
    val orderId: String,
    val payMethod: Int,
    val rechargeType: Int,
    val thirOrderId: String,
    val userId: String?,
    val rechargeId: String? = null
)
