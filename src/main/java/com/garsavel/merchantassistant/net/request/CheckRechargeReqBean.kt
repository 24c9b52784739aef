/*
 * Holds the fields for a recharge check request as an immutable value; isSelfCash defaults to 0,
 * while cardCategoryId and userId accept null.
 */
package com.garsavel.merchantassistant.net.request

data class CheckRechargeReqBean(
    val cardCategoryId: String?,
    val clerkCode: String,
    val giveMoney: Int,
    val isSelfCash: Int = 0,
    val money: Int,
    val orderId: String,
    val payMethod: Int,
    val rechargeType: Int,
    val storeCode: String,
    val thirOrderId: String,
    val userId: String?
)
