/*
 * Dialog callback for an item row where OK writes "0" to the model's DoubleUnit and StockPcs, and
 * cancel reopens the swipe menu through cancelAndOpenSwipe.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 主页面弹窗
 */
class MainPageDialogCallback(
    val model: GetPriceMarkupGoodsListResponse?,
    val scope: CoroutineScope,
    val isInit: MutableState<Boolean>,
    val swipeState: SwipeableState<Boolean>
) : PromptDialog.OkCallBack() {
    override fun btnOk() {
        model?.DoubleUnit = "0"
        model?.StockPcs = "0"
    }

    override fun btnCancel() {
        // btnCancel is not suspending, so the animation is started as a coroutine in scope and
        // ends if scope is cancelled.
        scope.launch {
            cancelAndOpenSwipe(isInit, model, swipeState)
        }
    }

}
