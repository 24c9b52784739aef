/*
 * Immutable menu state whose defaults mean a hidden menu, zero count and order discount enabled.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

data class MenuUiState(
    val showMenu: Boolean = false,
    val count: Long = 0,
    val showPendingOrder: Boolean = false,
    val pendingOrderTitle: String = "",
    val orderDiscount: Boolean = true
)
