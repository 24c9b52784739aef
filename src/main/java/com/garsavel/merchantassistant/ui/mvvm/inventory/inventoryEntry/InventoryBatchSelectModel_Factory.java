/*
 * Provider that builds an InventoryBatchSelectModel from an Api provider. Each get() asks the
 * wrapped provider for an Api, casts it, and returns a new model. newInstance builds a model
 * directly from an Api with no provider involved.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
})
public final class InventoryBatchSelectModel_Factory implements javax.inject.Provider {
    private final javax.inject.Provider mApiProvider;

    private InventoryBatchSelectModel_Factory(javax.inject.Provider mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public InventoryBatchSelectModel get() {
        return newInstance((Api) mApiProvider.get());
    }

    public static InventoryBatchSelectModel_Factory create(javax.inject.Provider mApiProvider) {
        return new InventoryBatchSelectModel_Factory(mApiProvider);
    }

    public static InventoryBatchSelectModel newInstance(Api mApi) {
        return new InventoryBatchSelectModel(mApi);
    }
}
