/*
 * Suspends until the open animation ends, so callers such as MainPageDialogCallback.btnCancel
 * launch it in a coroutine scope.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse

/**
 * 1、isInit设置为true
 * 2、goodsModel?.doubleUnit设置为"1"
 * 3、打开左滑菜单
 */
suspend fun cancelAndOpenSwipe(
    isInit: MutableState<Boolean>,
    goodsModel: GetPriceMarkupGoodsListResponse?,
    swipeState: SwipeableState<Boolean>
) {
    isInit.value = true
    goodsModel?.DoubleUnit = "1"
    // Opening runs after both state writes.
    swipeState.animateTo(true)
}
