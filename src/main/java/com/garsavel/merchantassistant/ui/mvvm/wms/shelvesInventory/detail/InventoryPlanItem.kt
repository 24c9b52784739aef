/*
 * Holds one inventory plan entry's item identifiers, each possibly null.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail

data class InventoryPlanItem (
    val itemSubno: String?,
    val goodsId: String?,
    val itemId: String?
)
