package com.garsavel.merchantassistant.net.response

/**
 * 商户资料：名称、联系电话、Logo 地址（云商 getCustExtInfo / updateCustExtInfo）
 */
data class CustInfoSetting(
    val custName: String? = null,
    val contactPhone: String? = null,
    val logoUrl: String? = null
)
