/*
 * Carries the pay type and product code; the two other fields default to empty.
 */
package com.jalsafen.pay.bean

import com.jalsafen.pay.config.XddPayType

data class XddInitServiceBean(
    val payType: XddPayType,
    val productCode: String,
    val alipayABCPAppId: String = "",
    val abcpVersion: String = ""
)
