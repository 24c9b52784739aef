/*
 * Holds the result of one member query as read-only values: identity and contact details, grade
 * and store, balance, points and payment-limit figures, and the list of linked entity cards.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * As a data class, its equality, hashCode and copy use every constructor property, including the
 * card list. Every property is declared non-nullable, and points appear both as whole numbers and
 * as Double "B" values.
 */
data class VipQueryResult(
    val userId: String,
    val name: String,
    val photo: String,
    val cardNo: String,
    val tel: String,
    val source: String,

    val gradeId: Long,
    val gradeName: String,
    val storeName: String,

    val rechargeBalance: Long,           // 充值余额
    val totalActualBalance: Long,
    val totalIntegral: Long,
    val totalIntegralB: Double,
    val actualBalance: Long,
    val giveRechargeBalance: Long,       // 赠送余额
    val giveElectronRechargeBalance: Long,
    val totalBalance: Long,
    val consumBalance: Long,
    val totalConsumTimes: Int,           // 消费次数
    val currentIntegral: Int,            // 当前积分
    val currentIntegralB: Double,        // 当前积分（B）
    val currentGroupValue: Int,

    val expireTime: String,
    val preferentialType: Int,           // 优惠类型
    val discount: Int,                   // 折扣
    val status: Int,
    val erpCode: String,
    val birth: String,

    val isPwd: Int,
    val avoidPayPwdMaxMoney: Long,       // 免密支付限额

    val recognizedNumber: String,
    val recognizedType: Int,

    val isIntegral: Int,
    val storeId: String,
    val idCard: String,

    val rechargeTimes: Int,              // 充值次数
    val groupValueStatus: Int,
    val isGiveScore: Int,
    val giveAmountLimitRatio: String,

    val entityCards: List<EntityCard>
)
