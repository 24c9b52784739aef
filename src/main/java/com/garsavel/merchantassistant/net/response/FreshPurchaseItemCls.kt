/*
 * One item class record with number, name and flag, each defaulting to an empty string.
 */
package com.garsavel.merchantassistant.net.response

data class FreshPurchaseItemCls(
    val ItemClsNo: String = "",
    val ItemClsName: String = "",
    val ItemFlag: String = ""
)
