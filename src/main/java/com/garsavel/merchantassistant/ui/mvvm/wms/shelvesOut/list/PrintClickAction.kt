/*
 * Binds a print callback to one list item as a no-argument function, so each invocation passes
 * that same item to the callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

internal class PrintClickAction(
    private val onPrintClick: (ShelvesOutData.ListItem) -> Unit,
    private val item: ShelvesOutData.ListItem,
) : () -> Unit {
    override fun invoke() {
        onPrintClick(item)
    }
}
