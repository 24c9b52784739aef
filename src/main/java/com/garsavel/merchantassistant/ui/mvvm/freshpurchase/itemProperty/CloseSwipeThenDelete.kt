package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import androidx.compose.material.i0_2

/**
 * 1、关闭左滑组件
 * 2、删除规格
 */
suspend fun closeSwipeThenDelete(
    swipeState: i0_2<Boolean>,
    onDelete: () -> Unit
) {
    // If b throws, onDelete is not called.
    swipeState.b(false)
    onDelete()
}
