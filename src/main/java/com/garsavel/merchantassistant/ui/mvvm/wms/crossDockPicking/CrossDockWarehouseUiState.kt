/*
 * Warehouse list and selected id, starting as an empty list and null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

data class CrossDockWarehouseUiState(
    val warehouses: List<CrossDockWarehouseUi> = emptyList(),
    val selectedWarehouseId: String? = null,
)
