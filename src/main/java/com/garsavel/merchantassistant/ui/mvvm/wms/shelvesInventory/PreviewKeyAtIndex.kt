/*
 * Turns an index into a key by applying keySelector to the item at that index.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

class PreviewKeyAtIndex(
    private val keySelector: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {


    override fun invoke(index: Int): Any? {
        return keySelector.invoke(items.get(index))
    }
}
