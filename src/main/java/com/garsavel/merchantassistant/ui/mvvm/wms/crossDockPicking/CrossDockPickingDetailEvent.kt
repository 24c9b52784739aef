/*
 * Actions the cross-dock picking detail screen reports to its view model. Store ids are the
 * allocation rows' id strings, and quantity values arrive as raw input text.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

/**
 * Events the cross-dock picking detail sends up. Stores are named by their detail id text.
 */
sealed interface CrossDockPickingDetailEvent {
    data object Back : CrossDockPickingDetailEvent
    data class StoreSelected(val storeId: String) : CrossDockPickingDetailEvent
    data class QuantityChanged(val storeId: String, val value: String) : CrossDockPickingDetailEvent
    data object Finish : CrossDockPickingDetailEvent
    data object Save : CrossDockPickingDetailEvent
}
