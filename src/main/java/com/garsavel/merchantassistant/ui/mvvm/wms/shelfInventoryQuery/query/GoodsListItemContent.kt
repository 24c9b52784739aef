/*
 * Draws one row of the goods inventory list. The record at the given index is passed field by
 * field to GoodsItem2, with each nullable text field replaced by an empty string. The row also
 * gets a transfer action tied to that record's first shelf. Every row except the last position of
 * goodListData is followed by a divider line.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine15dpPadding

internal class GoodsListItemContent(
    private val items: List<WMSGoodsShelfInventorySearchResponse>,
    private val transferShelfClick: (WMSGoodsShelfInventorySearchResponse, ShelfItem) -> Unit,
    private val goodListData: List<WMSGoodsShelfInventorySearchResponse>,
) {
    /**
     * index must be a valid position in items, or the lookup below throws.
     */
    @Composable
    fun invoke(itemsScope: LazyItemScope, index: Int) {
        val goods = items[index]
        Column {
            GoodsItem2(
                goods.itemId,
                goods.itemSubno,
                goods.itemName ?: "",
                goods.itemSize ?: "",
                goods.unitNo ?: "",
                goods.stockQty ?: "",
                goods.lastPutAwayDate ?: "",
                goods.madeDate ?: "",
                goods.frozenQty ?: "",
                goods.availableQty ?: "",
                remember(goods, transferShelfClick) {
                    // Because remember is keyed on goods and transferShelfClick, the same action
                    // instance is kept across recompositions until either of them changes.
                    FirstShelfTransferAction(
                        goods = goods,
                        transferShelfClick = transferShelfClick,
                    )
                },
            )
            // Checked against goodListData, not items. For example, with three entries lastIndex
            // is 2, so indices 0 and 1 get a divider and index 2 does not.
            if (index < goodListData.lastIndex) {
                //分隔线
                HorizontalLine15dpPadding()
            }
        }
    }
}
