package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

/**
 * Quantities are display text. The inventory fields show the placeholder until the inventory
 * query answers; quantityEditable is false for a finished task or a product with no store rows.
 */
data class CrossDockPickingDetailUiState(
    val product: CrossDockProductUi,
    val inventoryQuantity: String,
    val inventoryUnit: String,
    val cargoLocation: String,
    val stores: List<CrossDockStoreAllocationUi>,
    val allocatedQuantity: String,
    val pendingQuantity: String,
    val selectedStoreId: String?,
    val quantityEditable: Boolean,
    val inventoryLoading: Boolean = false,
    val submitting: Boolean = false,
)
