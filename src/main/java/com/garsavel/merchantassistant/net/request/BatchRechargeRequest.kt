/*
 * Holds one recharge order for a list of card numbers, with money and giveMoney as integers.
 */
package com.garsavel.merchantassistant.net.request

data class BatchRechargeRequest(
    val cardCategoryId: Int,
    val cardNos: List<String>,
    val clerkCode: String,
    val giveMoney: Int,
    val money: Int,
    val orderId: String,
    val payMethod: Int,
    val rechargeType: Int,
    val storeCode: String,
    val thirOrderId: String
)
