/*
 * Turns a goods record and the transfer callback into a no-argument action that requests a
 * transfer of the record's first listed shelf.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse


internal class FirstShelfTransferAction(
    private val goods: WMSGoodsShelfInventorySearchResponse,
    private val transferShelfClick: (WMSGoodsShelfInventorySearchResponse, ShelfItem) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A null or empty shelfList leaves shelf null, so the click does nothing.
        val shelf = goods.shelfList?.let { it.firstOrNull() }
        if (shelf != null) {
            transferShelfClick(goods, shelf)
        }
    }
}
