/*
 * Holds a refreshed list of shelves-out details and the next detail id, which may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

data class MorePickingRefresh(
    val details: List<ShelvesOutData.Detail>,
    val nextDetailId: Long?,
)
