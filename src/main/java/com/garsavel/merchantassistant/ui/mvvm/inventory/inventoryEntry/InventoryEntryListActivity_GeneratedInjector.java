/*
 * Declares the hook that injects members into an InventoryEntryListActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

public interface InventoryEntryListActivity_GeneratedInjector {
  void injectInventoryEntryListActivity(InventoryEntryListActivity activity);
}
