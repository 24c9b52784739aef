/*
 * Builds a StoreInventoryPresenter from a model and a view, each obtained through its own raw
 * javax.inject.Provider. newInstance is also available for construction without providers.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.StoreInventoryContract;

public final class StoreInventoryPresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider modelProvider;

    private final javax.inject.Provider rootViewProvider;

    private StoreInventoryPresenter_Factory(
            javax.inject.Provider modelProvider,
            javax.inject.Provider rootViewProvider) {

        this.modelProvider = modelProvider;

        this.rootViewProvider = rootViewProvider;
    }

    public static StoreInventoryPresenter_Factory create(
            javax.inject.Provider modelProvider,
            javax.inject.Provider rootViewProvider) {
        return new StoreInventoryPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static StoreInventoryPresenter newInstance(
            StoreInventoryContract.Model model,
            StoreInventoryContract.View rootView) {
        return new StoreInventoryPresenter(model, rootView);
    }

    @Override
    public StoreInventoryPresenter get() {
        // Queries both providers on every call, model first and then view, so each call returns a
        // new presenter. A provider that yields the wrong type fails here with ClassCastException.
        return newInstance((StoreInventoryContract.Model) modelProvider.get(), (StoreInventoryContract.View) rootViewProvider.get());
    }
}
