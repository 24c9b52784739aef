/*
 * Key function that ignores its item and always returns null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

internal object PreviewItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
