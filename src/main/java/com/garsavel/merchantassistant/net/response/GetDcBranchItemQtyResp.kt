/*
 * Carries an item's stock and available quantities, each defaulting to zero.
 */
package com.garsavel.merchantassistant.net.response

data class GetDcBranchItemQtyResp(
    val StockQty: Double = 0.0,
    val ItemId: String? = null,
    val Barcode: String? = null,
    val AvailableQty: Double = 0.0
)
