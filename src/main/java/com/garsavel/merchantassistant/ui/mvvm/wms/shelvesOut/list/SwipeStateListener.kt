/*
 * Records each swipe state it is handed in a shared list, then launches a coroutine in the given
 * scope that runs closeOtherSwipeStates for that state. Only the newest such job is kept, because
 * the previous one is cancelled first.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import androidx.compose.material.i0_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SwipeStateListener(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val swipeStateListDelegate: MutableState<MutableList<i0_2>>,
    private val jobDelegate: MutableState<Job?>,
) : (i0_2) -> Unit {
    override fun invoke(swipeState: i0_2) {
        // The contains check keeps each state in the list only once.
        if (!swipeStateListDelegate.value.contains(swipeState)) {
            swipeStateListDelegate.value.add(swipeState)
        }
        jobDelegate.value?.cancel()
        jobDelegate.value = scope.launch { swipeStateListDelegate.closeOtherSwipeStates(swipeState) }
    }
}
