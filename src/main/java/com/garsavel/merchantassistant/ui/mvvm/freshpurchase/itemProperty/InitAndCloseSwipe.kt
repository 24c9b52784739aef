/*
 * Mirrors cancelAndOpenSwipe with DoubleUnit "0" and the menu closed, and it also suspends until
 * the animation ends.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse

/**
 * 1、isInit设置为true
 * 2、goodsModel?.doubleUnit设置为"0"
 * 3、关闭左滑菜单
 */
suspend fun initAndCloseSwipe(
    isInit: MutableState<Boolean>,
    goodsModel: GetPriceMarkupGoodsListResponse?,
    swipeState: SwipeableState<Boolean>
) {
    isInit.value = true
    goodsModel?.DoubleUnit = "0"
    swipeState.animateTo(false)
}
