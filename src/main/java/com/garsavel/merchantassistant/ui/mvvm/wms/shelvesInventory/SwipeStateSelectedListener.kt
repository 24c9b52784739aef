/*
 * When a swipe state is selected, it joins the shared list and a coroutine on the given scope runs
 * resetOtherSwipeStates for it. The launched Job is kept in jobDelegate.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import androidx.compose.material.i0_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 1. 如果Swipe状态列表中不包含当前的Swipe状态，则添加到列表中。
 * 2. 取消之前的任务。
 * 3. 启动新任务，重置其他的Swipe状态。
 */
internal class SwipeStateSelectedListener(
    private val scope: CoroutineScope,
    private val swipeStateListDelegate: MutableState<MutableList<i0_2>>,
    private val jobDelegate: MutableState<Job?>,
) : (i0_2) -> Unit {
    override fun invoke(swipeState: i0_2) {
        // The contains check means selecting the same state again never adds a duplicate.
        if (!swipeStateListDelegate.value.contains(swipeState)) {
            swipeStateListDelegate.value.add(swipeState)
        }
        // Cancels the reset from an earlier selection before launching the next one.
        jobDelegate.value?.cancel()

        jobDelegate.value = scope.launch {
            resetOtherSwipeStates(swipeStateListDelegate, swipeState)
        }
    }
}
