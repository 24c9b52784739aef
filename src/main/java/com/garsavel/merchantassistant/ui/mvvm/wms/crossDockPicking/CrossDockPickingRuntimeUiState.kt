/*
 * Holds one immutable snapshot of the cross-dock picking screen: the list and an optional detail,
 * busy flags, a pending error, notice or dialog, and the date, sheet and item filters.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

data class CrossDockPickingRuntimeUiState(
    val list: CrossDockPickingListUiState = CrossDockPickingListUiState(),
    val detail: CrossDockPickingDetailUiState? = null,
    val loading: Boolean = false,
    val submitting: Boolean = false,
    val error: CrossDockMessage? = null,
    val notice: CrossDockMessage? = null,
    val dialog: CrossDockDialog? = null,
    val beginDate: String? = null,
    val endDate: String? = null,
    val sheetNo: String = "",
    val itemCode: String = "",
    val itemName: String = ""
)
