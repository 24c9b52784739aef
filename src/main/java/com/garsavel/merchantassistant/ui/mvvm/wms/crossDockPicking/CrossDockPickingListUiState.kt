/*
 * Screen state for the picking list: the chosen tab, optional per-tab counts, mapped orders, the
 * focused product or order, whether focus came from a sheet scan, and a focus request id.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

data class CrossDockPickingListUiState(
    val tab: CrossDockTaskTab = CrossDockTaskTab.Unfinished,
    val unfinishedCount: Int? = null,
    val finishedCount: Int? = null,
    val orders: List<CrossDockPickingOrderUi> = emptyList(),
    val focusedProductId: String? = null,
    val focusedOrderId: String? = null,
    val focusedBySheetScan: Boolean = false,
    val focusRequestId: Long = 0L,
)
