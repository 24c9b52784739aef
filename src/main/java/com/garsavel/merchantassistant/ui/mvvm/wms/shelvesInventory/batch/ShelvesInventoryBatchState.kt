/*
 * Holds the full plan list and the filtered subset that is currently shown; both start out empty.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster

data class ShelvesInventoryBatchState(
    val totalList: MutableList<ShelvesInventoryMaster> = mutableListOf(),
    val filterList: MutableList<ShelvesInventoryMaster> = mutableListOf(),
)
