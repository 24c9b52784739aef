/*
 * One location balance row offered for extra picking; quantity holds entered text and starts
 * empty, and isCurrent starts false.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

data class MorePickingRow(
    val locationBalanceId: String,
    val locationId: String?,
    val locationCode: String?,
    val madeDate: String?,
    val stockQty: String?,
    val quantity: String = "",
    val isCurrent: Boolean = false,
    val availableQty: String? = null,
)
