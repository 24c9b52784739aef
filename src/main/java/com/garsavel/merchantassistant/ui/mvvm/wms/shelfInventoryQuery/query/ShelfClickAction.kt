/*
 * Click action for one particular shelf of a goods record. It passes the record and that shelf to
 * the transfer callback, unless ButtonUtils flags the tap as a repeated fast click.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.util.ButtonUtils

internal class ShelfClickAction(
    private val transferShelfClick: (WMSGoodsShelfInventorySearchResponse, ShelfItem) -> Unit,
    private val goodsData: WMSGoodsShelfInventorySearchResponse,
    private val shelf: ShelfItem,
) : () -> Unit {
    override fun invoke() {
        // When isLongFastClick returns true, the tap is dropped and the callback does not run, so
        // a burst of taps starts only one transfer.
        if (!ButtonUtils.isLongFastClick()) {
            transferShelfClick(goodsData, shelf)
        }
    }
}
