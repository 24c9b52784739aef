/*
 * One location-balance line of a more-picking request. The quantity is kept as a string, and the
 * location code, made date and box code may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

data class MorePickingItemRequest(
    val locationBalanceId: String,
    val morePickingQty: String,
    val locationCode: String? = null,
    val madeDate: String? = null,
    val boxCode: String? = null,
)
