/*
 * Pairs a branch's nullable delivery quantity with a stock quantity that is never null.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

data class FreshPurchaseBranchQuantity(
    val deliveryQty: String?,
    val stockQty: String
)
