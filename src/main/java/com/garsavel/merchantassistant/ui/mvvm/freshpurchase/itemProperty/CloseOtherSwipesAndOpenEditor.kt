package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import java.util.WeakHashMap

/**
 * 用于：弹窗输入商品信息的当前的 item 项处理流程：
 * 1、遍历 swipeMap 中的所有其他 swipe 项:
 * 这里的逻辑是：检查其他项是否为已打开状态（value.currentValue 为 true）。
 * 2、如果其他项是已打开的，就关闭它们（实际是设置它们的状态为关闭：animateTo(false)）。
 * 3、设置 viewModel?.isAdd = 0
 * 4、设置当前选中项：selectedItem.value = key
 * 5、显示编辑弹窗：showEditDialog.value = true
 */
suspend fun closeOtherSwipesAndOpenEditor(
    swipeMap: WeakHashMap<GetProductSpecificationData, SwipeableState<Boolean>>,
    viewModel: PurchaseGoodsPropertyViewModel?,
    key: GetProductSpecificationData,
    selectedItem: MutableState<GetProductSpecificationData?>,
    showEditDialog: MutableState<Boolean>
) {
    // filter builds a new map, so the weak map is not iterated while animateTo(false) runs. Keys are
    // compared with equals, so an equal item counts as the current one.
    val otherOpenSwipes = swipeMap.filter { (keyOther, value) ->
        keyOther != key && value.currentValue
    }
    otherOpenSwipes.values.forEach { it.animateTo(false) }

    // 设置 ViewModel 的 isAdd 变量为 0
    viewModel?.isAdd = 0

    // 更新当前被点击的 item 项
    selectedItem.value = key

    // 显示编辑对话框
    showEditDialog.value = true
}
