/*
 * Index-based key function that reads the item at the index and then always returns null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

internal class GoodsListEmptyKeyFunction(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? {
        // The value is discarded, but an index outside the list still throws.
        items[idx]
        return null
    }
}
