/*
 * Draws one row of the goods list inside a LazyColumn item: it passes the item at index to
 * ShelvesOutGoodsListItem and adds a divider under every row but the last. currentOpenedId is
 * shared by all rows, and a row shows as opened only while it holds that row's id string.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

@Composable
private fun LazyItemScope.shelvesOutGoodsListContent(
    items: List<ShelvesOutData.Detail>,
    tabState: ShelvesOutData.TabState,
    onRePutOff: (id: String) -> Unit,
    onRePrint: (ShelvesOutData.Detail) -> Unit,
    currentOpenedId: MutableState<String?>,
    index: Int
) {
    val item = items[index]
    ShelvesOutGoodsListItem(
        item = item,
        isOpened = currentOpenedId.value == item.id.toString(),
        isEnableSwipe = tabState.enableSwipe,
        isAlreadyPutOff = tabState.isPutOff(),
        // 展开时记录当前项；收起时只有收起的正是当前展开项才清空
        onOpenedChange = { isOpen, id ->
            currentOpenedId.value = if (isOpen) item.id.toString()
            else if (currentOpenedId.value == id) null else currentOpenedId.value
        },
        rePutOff = { onRePutOff(item.id.toString()) },
        rePrint = { onRePrint(item) },
    )
    // The last index comes from tabState.filterList, not from items; with 3 entries lastIndex is
    // 2, so rows 0 and 1 get a divider and row 2 does not.
    val lastIndex = tabState.filterList.size - 1
    if (index != lastIndex) HorizontalLine(15)
}
