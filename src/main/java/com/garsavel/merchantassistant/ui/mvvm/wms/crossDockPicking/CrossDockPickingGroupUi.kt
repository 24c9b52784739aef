package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

/**
 * One status group of an order. productCount is the server's count and may exceed products when
 * the task list carried only part of the group; loading is set while the group's items are fetched.
 */
data class CrossDockPickingGroupUi(
    val id: String,
    val status: CrossDockPickingStatus,
    val productCount: Int,
    val expanded: Boolean,
    val products: List<CrossDockProductUi>,
    val loading: Boolean = false,
)
