/*
 * Holds one account balance change record: the amount added, the before, change and after
 * balances, bill and third-party order identifiers, and product and price details. Every field
 * except agentId and createUser has a default.
 */
package com.garsavel.merchantassistant.net.business.bean

/**
 * Direct construction must pass agentId and createUser. addMoney is a Double, while the three
 * balance fields are Long.
 */
data class AddMoneyResp(
    val accountType: Int = 2,
    val addMoney: Double = 0.00,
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
    val type: Int = 1,


    val generateProfit: Int = 0,
)
