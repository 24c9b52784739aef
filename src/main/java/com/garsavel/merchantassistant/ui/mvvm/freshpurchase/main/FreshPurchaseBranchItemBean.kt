/*
 * Holds one branch row's order data. Every field is nullable and defaults to an empty string.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

data class FreshPurchaseBranchItemBean(
    var BranchNo: String? = "",
    var BranchName: String? = "",
    var OrderQty: String? = "",
    var ShareSupId: String? = "",
    var ShareSupName: String? = "",
    var CustFlag: String? = ""
)
