/*
 * Load states for the class list: Initial before any data, Error with toast text, ClsList with
 * converted tree roots.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter

import com.garsavel.merchantassistant.net.response.FreshPurchaseClsConvertItem

sealed class FreshPurchaseResult {
    data object Initial : FreshPurchaseResult()
    class Error(val message: String) : FreshPurchaseResult()
    class ClsList(
        val list: List<FreshPurchaseClsConvertItem>
    ) : FreshPurchaseResult()

}
