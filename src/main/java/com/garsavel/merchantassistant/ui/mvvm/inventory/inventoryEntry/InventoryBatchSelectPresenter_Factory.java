package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
})
public final class InventoryBatchSelectPresenter_Factory implements lg.d_2 {
    // The provider is consulted on each get(), so every call yields a new presenter over the model
    // it returns.
    private final lg.d_2 modelProvider;

    // Private; use create() to obtain a factory.
    private InventoryBatchSelectPresenter_Factory(lg.d_2 modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public InventoryBatchSelectPresenter get() {
        return newInstance((InventoryBatchSelectModel) modelProvider.get());
    }

    public static InventoryBatchSelectPresenter_Factory create(
            lg.d_2 modelProvider) {
        return new InventoryBatchSelectPresenter_Factory(modelProvider);
    }

    // Builds a presenter directly from a given model, bypassing the provider.
    public static InventoryBatchSelectPresenter newInstance(InventoryBatchSelectModel model) {
        return new InventoryBatchSelectPresenter(model);
    }
}
