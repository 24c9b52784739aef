/*
 * Describes one account-change record, with before, after and changed amounts plus bill, product
 * and creator details.
 */
package com.garsavel.merchantassistant.net.business.bean

data class OCRRecordItem(
    val accountType: Int = 2,
    val addMoney: Double = 0.0,
    val afterChangeAmount: Long = 0,
    val agentId: Long = 0,
    val beforeChangeAmount: Long = 0,
    val billNo: String = "",
    val changeAmount: Long = 0,
    val createTime: String = "",
    val createUser: Long = 0,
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
    @Transient val loadViewState: LoadViewState = LoadViewState.BillState
)
