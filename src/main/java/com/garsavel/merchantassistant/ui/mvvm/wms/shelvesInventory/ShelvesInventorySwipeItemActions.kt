/*
 * Swipe-row helpers that first animate a SwipeableState back to false and only then run a click or
 * delete action. The dialog callback does the same from the OK button by launching on the scope it
 * was given.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun setStateFalseThenItemClick(
    state: SwipeableState<Boolean>,
    itemClick: () -> Unit
) {
    // animateTo suspends until the animation ends, so the action runs after the row settles. If
    // the coroutine is cancelled mid-animation, the action is skipped.
    state.animateTo(false)
    itemClick.invoke()
}

private suspend fun setStateFalseThenDeleteClick(
    state: SwipeableState<Boolean>,
    deleteClick: () -> Unit
) {
    state.animateTo(false)
    deleteClick.invoke()
}

class ShelvesInventorySwipeDeleteCallback(
    private val scope: CoroutineScope,
    private val state: SwipeableState<Boolean>,
    private val deleteClick: () -> Unit
) : PromptDialog.OkCallBack() {

    /**
     * btnOk is not suspending, so the close-then-delete sequence is launched on scope.
     */
    override fun btnOk() {
        scope.launch {
            state.animateTo(false)
            deleteClick()
        }
    }
}
