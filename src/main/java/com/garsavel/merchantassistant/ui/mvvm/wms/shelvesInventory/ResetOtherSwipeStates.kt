/*
 * For every list entry other than the given swipe state, this calls b(false) on that entry, but
 * only while the given state's own b value is true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import androidx.compose.material.i0_2
import androidx.compose.runtime.MutableState

internal suspend fun resetOtherSwipeStates(
    swipeStateListDelegate: MutableState<MutableList<i0_2>>,
    swipeState: i0_2,
) {
    swipeStateListDelegate.value.forEach { other ->
        if (swipeState != other) {
            if (swipeState.b.value) {
                other.b(false)
            }
        }
    }
}
