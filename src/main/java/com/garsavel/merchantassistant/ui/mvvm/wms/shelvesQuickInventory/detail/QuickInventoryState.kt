/*
 * Defines the closed set of outcomes the quick inventory detail flow reports: a location check, an
 * order save, an order audit, and a loaded detail list. Because the interface is sealed, a when
 * over these states can be exhaustive without an else branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.InventorySaveResp

sealed interface QuickInventoryState {
    data class CheckLocation(
        val detailBean: DetailBean, val stockQty: String?, val error: Boolean
    ) : QuickInventoryState

    /**
     * sheet and throwable are both nullable, so a consumer has to check which of them is set.
     */
    data class SaveOrder(
        val sheet: InventorySaveResp?, val throwable: Throwable?, val finish: Boolean
    ) : QuickInventoryState

    data class AuditOrder(
        val success: Boolean, val message: String?, val throwable: Throwable?
    ) : QuickInventoryState

    data class GetOrderDetail(
        val list: List<DetailBean>
    ) : QuickInventoryState
}
