/*
 * Calls b(false) on the given state first, then runs the print callback after that returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import androidx.compose.material.i0_2

internal suspend fun closeSwipeThenPrint(state: i0_2, printClick: () -> Unit) {
    state.b(false)
    printClick.invoke()
}
