/*
 * Adapts an (index, item) key function to take only an index, reading items[index] to supply the
 * item.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
