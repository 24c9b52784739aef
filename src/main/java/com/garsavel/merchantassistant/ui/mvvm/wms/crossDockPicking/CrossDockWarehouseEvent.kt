/*
 * Closed set of warehouse events: select by string id, change search text, or close.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

sealed interface CrossDockWarehouseEvent {
    data class Selected(val warehouseId: String) : CrossDockWarehouseEvent
    data class SearchChanged(val value: String) : CrossDockWarehouseEvent
    data object Close : CrossDockWarehouseEvent
}
