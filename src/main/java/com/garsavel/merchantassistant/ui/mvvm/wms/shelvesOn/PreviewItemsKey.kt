/*
 * Turns a per-item key function into a lookup by index over items.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

private class PreviewItemsKey(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
