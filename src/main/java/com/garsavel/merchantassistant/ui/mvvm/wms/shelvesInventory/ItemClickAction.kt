/*
 * Holds one item so that a no-argument callback can pass it to the given click handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

internal class ItemClickAction(
    private val itemClick: (ShelvesInventoryMaster) -> Unit,
    private val item: ShelvesInventoryMaster,
) : () -> Unit {
    override fun invoke() {
        itemClick.invoke(item)
    }
}
