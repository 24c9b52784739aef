/*
 * Adds one list row per shelf location of a goods entry, pairing the goods' id, sub number and
 * unit with each location's dates and quantities.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine15dpPadding
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty

/**
 * Shelf rows of a single goods entry, separated by a divider except after the last row.
 */
internal fun LazyListScope.singleGoodsItemContent(
    items: List<ShelfItem>,
    goodsData: WMSGoodsShelfInventorySearchResponse,
    transferShelfClick: (WMSGoodsShelfInventorySearchResponse, ShelfItem) -> Unit
) {
    // The index lets the divider check below compare each row against lastIndex.
    itemsIndexed(items) { index, item ->
        // A default flag of "1" marks the receiving staging location
        val locationText = if (isNotEmpty(item.defaultFlag) && item.defaultFlag == "1") {
            "收货暂存"
        } else {
            // Missing fields become empty strings, so every text argument passed on is non-null.
            item.locationCode ?: ""
        }
        // The click lambda captures both this goods entry and this location for the transfer
        // callback.
        ShelfItem(
            goodsData.itemId,
            goodsData.itemSubno,
            locationText,
            item.lastPutAwayDate ?: "",
            item.stockQty ?: "",//库存
            goodsData.unitNo ?: "",
            item.madeDate ?: "",
            item.frozenQty ?: "",
            item.availableQty ?: "",  //可用
            goodsData.unitNo ?: "",
            { transferShelfClick(goodsData, item) }
        )
        // With a single row, index 0 equals lastIndex, so no divider is drawn.
        if (index < items.lastIndex) {
            HorizontalLine15dpPadding()
        }
    }
}
