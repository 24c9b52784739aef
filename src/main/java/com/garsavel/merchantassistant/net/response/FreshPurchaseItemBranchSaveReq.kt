/*
 * Holds item class number strings and a flag; only the flag is mutable, starting at "0".
 */
package com.garsavel.merchantassistant.net.response

data class FreshPurchaseItemBranchSaveReq(
    val ItemClsNos: String = "",
    val ItemClsNoOthers: String = "",
    var ItemClsFlag: String = "0"
)
