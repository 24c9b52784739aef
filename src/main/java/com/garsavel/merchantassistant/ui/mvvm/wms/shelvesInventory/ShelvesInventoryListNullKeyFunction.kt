/*
 * Ignores its argument and returns null for any input.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

object ShelvesInventoryListNullKeyFunction : (Any?) -> Any? {

    override fun invoke(arg: Any?): Nothing? {
        return null
    }
}
