/*
 * Holds one payment's details as an immutable value; every field is a read-only, non-null
 * constructor parameter without a default, so all must be given on construction.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * Only currentIntegrationB is a Double; the other numeric fields are Long.
 */
data class PayDetail(
    val actualBalance: Long,
    val afterActualBalance: Long,
    val afterActualGiveBalance: Long,
    val afterActualGiveElectronRechargeBalance: Long,
    val currentIntegrationB: Double,
    val currentMoney: Long,
    val edMoney: Long,
    val entityCardNo: String,
    val erpOrderId: String,
    val erpTradeId: String,
    val giveElectronRechargeBalance: Long,
    val giveMoney: Long,
    val giveRechargeBalance: Long,
    val integrationMoney: Long,
    val memberCardNo: String,
    val payMoney: Long,
    val platOrderId: String,
    val rechargeMoney: Long,
    val useIntegration: Long,
    val userId: Long,
    val waitPayMoney: Long
)
