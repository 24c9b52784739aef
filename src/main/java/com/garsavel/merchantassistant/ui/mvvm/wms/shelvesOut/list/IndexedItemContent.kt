package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

class IndexedItemContent(
    private val items: List<ShelvesOutData.ListItem>,
) : (Int) -> Any? {
    // No content type is set for the items.
    override fun invoke(index: Int): Any? {
        // The result is discarded. Its only effect is that an index outside items throws
        // IndexOutOfBoundsException.
        items[index]
        return null
    }
}
