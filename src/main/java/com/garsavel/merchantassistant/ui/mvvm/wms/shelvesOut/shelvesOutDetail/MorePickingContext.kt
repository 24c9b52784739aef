/*
 * Immutable pairing of one shelves-out detail with store and delivery branch identifier strings.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

data class MorePickingContext(
    val item: ShelvesOutData.Detail,
    val storeId: String,
    val deliveryBranchId: String,
)
