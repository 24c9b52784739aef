/*
 * Immutable record of one account amount change, with the amounts before, after and of the change,
 * bill numbers, and product and price details.
 */
package com.garsavel.merchantassistant.net.business.bean

/**
 * Only agentId and createUser lack defaults, so callers must pass them, while every other field
 * has a default.
 */
data class DeductionMoneyResp(
    val accountType: Int = 2,
    val addMoney: Double = 0.0,
    val afterChangeAmount: Long = 0,
    val agentId: Long,
    val beforeChangeAmount: Long = 0,
    val billNo: String = "",
    val changeAmount: Long = 0,
    val createTime: String = "",
    val createUser: Long,
    val createUserName: String = "",
    val merchantId: String = "",
    val merchantType: Int = 0,
    val organNo: String = "",
    val priceId: Long = 0,
    val priceName: String = "",
    val productCode: String = "",
    val productName: String = "",
    val remark: String = "",
    val thirdBillNo: String = "",
    val thirdOrderTime: String = "",
    val type: Int = 1
)
