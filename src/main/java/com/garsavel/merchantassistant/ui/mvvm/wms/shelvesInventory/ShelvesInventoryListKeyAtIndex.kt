/*
 * Returns keySelector's key for the ShelvesInventoryMaster at the given index; List.get throws
 * when the index is out of range.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

class ShelvesInventoryListKeyAtIndex(
    private val keySelector: (ShelvesInventoryMaster) -> Any?,
    private val items: List<ShelvesInventoryMaster>
) : (Int) -> Any? {


    override fun invoke(index: Int): Any? {
        return keySelector.invoke(items.get(index))
    }
}
