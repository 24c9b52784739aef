/*
 * Turns a key lambda that takes an index and an item into a key function that needs only the
 * index, looking up the item in items.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

internal class GoodsListKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(idx: Int): Any {
        return key(idx, items[idx])
    }
}
