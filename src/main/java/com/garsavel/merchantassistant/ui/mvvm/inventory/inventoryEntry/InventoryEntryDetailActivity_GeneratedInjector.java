/*
 * Interface Hilt_InventoryEntryDetailActivity casts its component to in order to inject the detail
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

public interface InventoryEntryDetailActivity_GeneratedInjector {
    void injectInventoryEntryDetailActivity(InventoryEntryDetailActivity inventoryEntryDetailActivity);
}
