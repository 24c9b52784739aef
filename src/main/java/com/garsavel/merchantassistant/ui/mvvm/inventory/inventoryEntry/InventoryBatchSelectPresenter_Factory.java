/*
 * Provider that makes a new InventoryBatchSelectPresenter on each get() from a model provider. The
 * raw provider result is cast to InventoryBatchSelectModel at that point, so a provider of another
 * type fails with ClassCastException only on get(). create() just stores the provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
})
public final class InventoryBatchSelectPresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider modelProvider;

    private InventoryBatchSelectPresenter_Factory(javax.inject.Provider modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public InventoryBatchSelectPresenter get() {
        return newInstance((InventoryBatchSelectModel) modelProvider.get());
    }

    public static InventoryBatchSelectPresenter_Factory create(
            javax.inject.Provider modelProvider) {
        return new InventoryBatchSelectPresenter_Factory(modelProvider);
    }

    public static InventoryBatchSelectPresenter newInstance(InventoryBatchSelectModel model) {
        return new InventoryBatchSelectPresenter(model);
    }
}
