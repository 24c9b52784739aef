/*
 * Turns a per-item content-type function into a lookup by index over a fixed list.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

private class PreviewItemsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
