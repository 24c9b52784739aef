/*
 * Immutable snapshot of the shelf inventory query screen, where tabCheckIndex holds TAB_GOODS or
 * TAB_SHELF.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse

data class ShelfInventoryQueryUiState(
    val tabCheckIndex: Int = 0,
    val branchName: String? = null,
    val itemName: String? = null,
    val shelfNo: String? = null,
    val goodsList: List<WMSGoodsShelfInventorySearchResponse>? = null,
) {
    /**
     * The view model compares tabCheckIndex against these values to pick the result cache.
     */
    companion object {
        const val TAB_GOODS: Int = 0
        const val TAB_SHELF: Int = 1
    }
}
