/*
 * Maps a list index to a content type by passing the item at that index to the selector.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

class PreviewContentTypeAtIndex(
    private val contentTypeSelector: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {


    override fun invoke(index: Int): Any? {
        return contentTypeSelector.invoke(items.get(index))
    }
}
