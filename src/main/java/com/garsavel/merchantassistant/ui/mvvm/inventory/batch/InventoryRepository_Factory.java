/*
 * Provider that builds a new InventoryRepository on every get call. Each time, it asks the stored
 * provider for an InventoryEntryDetailModel and passes that model to the constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailModel;

public final class InventoryRepository_Factory implements javax.inject.Provider {
    private final javax.inject.Provider inventoryEntryModelProvider;

    private InventoryRepository_Factory(javax.inject.Provider inventoryEntryModelProvider) {
        this.inventoryEntryModelProvider = inventoryEntryModelProvider;
    }

    @Override
    public InventoryRepository get() {
        // The fetched value is cast to InventoryEntryDetailModel, so a provider that yields
        // another type throws ClassCastException here.
        return newInstance((InventoryEntryDetailModel) inventoryEntryModelProvider.get());
    }

    public static InventoryRepository_Factory create(
            javax.inject.Provider inventoryEntryModelProvider) {
        return new InventoryRepository_Factory(inventoryEntryModelProvider);
    }

    /**
     * Can be called without a factory instance when the model is already in hand.
     */
    public static InventoryRepository newInstance(InventoryEntryDetailModel inventoryEntryModel) {
        return new InventoryRepository(inventoryEntryModel);
    }
}
