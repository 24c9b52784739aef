/*
 * Carries two item class number strings, both empty unless given, and no flag.
 */
package com.garsavel.merchantassistant.net.response

data class FreshPurchaseItemclsReq(
    val ItemClsNos: String = "",
    val ItemClsNoOthers: String = ""
)
