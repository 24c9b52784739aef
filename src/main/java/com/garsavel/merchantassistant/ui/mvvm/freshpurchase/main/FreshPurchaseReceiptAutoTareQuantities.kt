/*
 * Holds the tare and gross weight strings produced by the auto-tare calculation.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

internal data class FreshPurchaseReceiptAutoTareQuantities(
    val totalTareQty: String,
    val totalWeightQty: String,
)
