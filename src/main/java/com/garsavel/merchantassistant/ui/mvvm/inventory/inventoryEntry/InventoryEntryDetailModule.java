/*
 * Supplies the View and Model bindings for the inventory-entry detail screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.content.Context;

public class InventoryEntryDetailModule {
    /**
     * The Context must implement InventoryEntryDetailContract.View, or the cast throws
     * ClassCastException.
     */
    public InventoryEntryDetailContract.View provideInventoryEntryDetailView(Context context) {
        return (InventoryEntryDetailContract.View) context;
    }

    public InventoryEntryDetailContract.Model provideInventoryEntryDetailModel(InventoryEntryDetailModel model) {
        return model;
    }
}
