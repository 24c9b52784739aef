/*
 * Sealed set of outcomes for the bulk-purchase flow: a loaded list of purchase beans, or an
 * optional message after saving, logging out, or saving then sharing.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

sealed interface FreshPurchaseBulkPurchaseState {
    data class GetOrderDetail(val list: List<FreshPurchaseBulkPurchaseBean>) :
        FreshPurchaseBulkPurchaseState

    data class SaveOrder(val message: String?) : FreshPurchaseBulkPurchaseState
    data class Logout(val message: String?) : FreshPurchaseBulkPurchaseState
    data class SaveOrderAndShare(val message: String?) : FreshPurchaseBulkPurchaseState
}
