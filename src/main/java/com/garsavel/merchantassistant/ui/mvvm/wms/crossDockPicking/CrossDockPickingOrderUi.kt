/*
 * UI model for one picking task, holding its id, number and status groups.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

data class CrossDockPickingOrderUi(
    val id: String,
    val number: String,
    val groups: List<CrossDockPickingGroupUi>,
)
