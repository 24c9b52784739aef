/*
 * Defines the closed set of user actions the cross-dock picking list screen emits, from navigation
 * and search input to tab, order, group and product taps, each carrying the ids it needs.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

sealed interface CrossDockPickingListEvent {
    data object Back : CrossDockPickingListEvent
    data class SearchChanged(val value: String) : CrossDockPickingListEvent
    data object Search : CrossDockPickingListEvent
    data class TabSelected(val tab: CrossDockTaskTab) : CrossDockPickingListEvent
    data class OrderSelected(val orderId: String) : CrossDockPickingListEvent
    data class GroupToggled(val orderId: String, val groupId: String) : CrossDockPickingListEvent
    data class ProductSelected(val orderId: String, val productId: String) : CrossDockPickingListEvent
}
