/*
 * Ignores its argument and always returns null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

object PreviewNullKeyFunction : (Any?) -> Any? {

    override fun invoke(arg: Any?): Nothing? {
        return null
    }
}
