/*
 * Carries the receipt price and amount strings; either one may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

internal data class FreshPurchaseReceiptPriceResult(
    val price: String?,
    val amount: String?,
)
