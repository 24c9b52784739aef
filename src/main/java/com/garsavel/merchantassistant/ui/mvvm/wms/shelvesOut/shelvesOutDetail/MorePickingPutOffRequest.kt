/*
 * Bundles one put-off submission for a task detail, with its extra picking items and an optional
 * box code.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

data class MorePickingPutOffRequest(
    val sheetId: Long,
    val taskDetailId: Long,
    val putOffQty: String,
    val deliveryBranchId: String,
    val storeId: String,
    val morePickingList: List<MorePickingItemRequest>,
    val boxCode: String? = null,
)
