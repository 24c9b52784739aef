/*
 * Holds a pending quantity and the name of its unit.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt

data class FreshWeighReceiptPendingQuantityResult(
    val quantity: Double,
    val unit: String
)
