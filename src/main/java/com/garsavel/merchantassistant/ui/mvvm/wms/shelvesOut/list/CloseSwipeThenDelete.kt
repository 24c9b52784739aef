/*
 * Calls b(false) on the given state first, then runs the delete callback after that returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import androidx.compose.material.i0_2

internal suspend fun closeSwipeThenDelete(state: i0_2, deleteClick: () -> Unit) {
    state.b(false)
    deleteClick.invoke()
}
