/*
 * Walks the shared swipe state list and calls b(false) on every entry whose b value is true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import androidx.compose.material.i0_2
import androidx.compose.runtime.MutableState

internal suspend fun clearSwipeStates(swipeStateListDelegate: MutableState<MutableList<i0_2>>) {
    swipeStateListDelegate.value.forEach { swipeState ->
        if (swipeState.b.value) {
            swipeState.b(false)
        }
    }
}
