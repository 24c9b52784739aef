/*
 * Interface Hilt_InventoryBatchSelectActivity casts its component to, then calls once to inject.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

public interface InventoryBatchSelectActivity_GeneratedInjector {
    void injectInventoryBatchSelectActivity(InventoryBatchSelectActivity inventoryBatchSelectActivity);
}
