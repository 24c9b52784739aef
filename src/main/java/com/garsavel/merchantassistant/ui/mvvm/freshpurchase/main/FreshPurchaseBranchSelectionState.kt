/*
 * Screen states for branch selection: loading, loaded with one server response, or logged out with
 * an optional server message.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

sealed interface FreshPurchaseBranchSelectionState {
    data object Loading : FreshPurchaseBranchSelectionState
    data class Loaded(val response: FreshPurchaseBranchSelectionResponse) : FreshPurchaseBranchSelectionState
    data class Logout(val message: String?) : FreshPurchaseBranchSelectionState
}
