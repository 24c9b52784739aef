/*
 * A no-argument callback that calls deleteOrder on the view model with the stored item's sheetId
 * and sheetNo.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

internal class DeleteOrderAction(
    private val vm: ShelvesInventoryListViewModel,
    private val item: ShelvesInventoryMaster,
) : () -> Unit {
    override fun invoke() {
        vm.deleteOrder(item.sheetId, item.sheetNo)
    }
}
