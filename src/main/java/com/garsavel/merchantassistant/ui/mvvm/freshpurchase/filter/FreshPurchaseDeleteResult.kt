/*
 * Outcome of deleting a sort group: either a success flag or an error message.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter

sealed class FreshPurchaseDeleteResult {
    data class Success(val isSuccess: Boolean) : FreshPurchaseDeleteResult()
    data class Error(val message: String) : FreshPurchaseDeleteResult()
}
