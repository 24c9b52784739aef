/*
 * Holds the sale's total quantity and total money, both starting at zero.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

data class SalePromoteSummary(
    val totalQty: Double = 0.0,
    val totalMoney: Double = 0.0,
)
