/*
 * Identifies an original order line and serializes it as voucherNo|originalLineId.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

data class OriginalOrderLineKey(
    val voucherNo: String,
    val originalLineId: String,
) {
    fun serialize(): String = "$voucherNo|$originalLineId"
}
