/*
 * onDelete runs only after the close animation finishes, so the row closes before removal.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import androidx.compose.material.SwipeableState

/**
 * 1、关闭左滑组件
 * 2、删除规格
 */
suspend fun closeSwipeThenDelete(
    swipeState: SwipeableState<Boolean>,
    onDelete: () -> Unit
) {
    swipeState.animateTo(false)
    onDelete()
}
