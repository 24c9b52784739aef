/*
 * Holds a batch recharge result: currentMoney as an Int and time as a string.
 */
package com.garsavel.merchantassistant.net.response

data class YSBatchRechargeResponse(
    val currentMoney: Int,//已充值卡金额
    val time: String
)
