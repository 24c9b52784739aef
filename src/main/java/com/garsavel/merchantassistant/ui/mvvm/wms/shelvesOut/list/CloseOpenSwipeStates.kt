/*
 * Walks every swipe state in the held list and calls b(false) on each one whose b.value reads
 * true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import androidx.compose.material.i0_2
import androidx.compose.runtime.MutableState

internal suspend fun MutableState<MutableList<i0_2>>.closeOpenSwipeStates() {
    for (swipe in value) {
        if (swipe.b.value as Boolean) {
            swipe.b(false)
        }
    }
}
