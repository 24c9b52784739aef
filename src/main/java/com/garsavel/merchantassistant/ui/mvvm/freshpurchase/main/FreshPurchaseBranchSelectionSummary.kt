/*
 * Branch-selection totals, where the delivery quantity may be null but the stock quantity may not.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

data class FreshPurchaseBranchSelectionSummary(
    val branchCount: Int,
    val deliveryQty: String?,
    val stockQty: String
)
