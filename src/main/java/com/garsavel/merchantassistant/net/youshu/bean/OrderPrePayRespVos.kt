/*
 * Read-only record of balances, money amounts, integration values and order, card and user
 * identifiers. Money and balance fields are Long, while the three integration-related amounts are
 * Double.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * No property has a default, so all twenty-one values must be supplied when constructing it, and
 * generated equality compares every one.
 */
data class OrderPrePayRespVos(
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
    val integrationMoney: Double,
    val memberCardNo: String,
    val payMoney: Long,
    val platOrderId: String,
    val rechargeMoney: Long,
    val useIntegration: Double,
    val userId: Long,
    val waitPayMoney: Long
)
