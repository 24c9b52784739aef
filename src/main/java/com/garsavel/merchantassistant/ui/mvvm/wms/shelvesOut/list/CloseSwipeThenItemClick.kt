/*
 * Calls b(false) on the given state first, then runs the item-click callback after that returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import androidx.compose.material.i0_2

internal suspend fun closeSwipeThenItemClick(state: i0_2, itemClick: () -> Unit) {
    state.b(false)
    itemClick.invoke()
}
