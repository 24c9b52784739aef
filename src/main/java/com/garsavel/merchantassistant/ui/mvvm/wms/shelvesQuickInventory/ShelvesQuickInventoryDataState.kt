/*
 * List screen state: inventory masters plus the selected tab, defaulting to empty and tab 0.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory

data class ShelvesQuickInventoryDataState(
  val list: List<ShelvesQuickInventoryMaster> = mutableListOf(),
  val tabIndex: Int = 0
)
