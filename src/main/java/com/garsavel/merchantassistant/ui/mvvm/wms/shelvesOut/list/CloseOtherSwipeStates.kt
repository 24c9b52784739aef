package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import androidx.compose.material.i0_2
import androidx.compose.runtime.MutableState

// While the given swipe is open, every other swipe in the list is closed.
internal suspend fun MutableState<MutableList<i0_2>>.closeOtherSwipeStates(
    swipeState: i0_2,
) {
    for (swipe in value) {
        // The test reads swipeState, not swipe. While swipeState.b.value is true, every other
        // entry gets b(false) whatever its own value.
        if (swipeState != swipe && swipeState.b.value as Boolean) {
            swipe.b(false)
        }
    }
}
