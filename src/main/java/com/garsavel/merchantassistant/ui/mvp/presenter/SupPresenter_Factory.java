/*
 * Builds a SupPresenter from a contract model and view, each obtained through its own raw
 * javax.inject.Provider. newInstance is also available for construction without providers.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.SupContract;

public final class SupPresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider modelProvider;

    private final javax.inject.Provider rootViewProvider;

    private SupPresenter_Factory(
            javax.inject.Provider modelProvider,
            javax.inject.Provider rootViewProvider) {

        this.modelProvider = modelProvider;

        this.rootViewProvider = rootViewProvider;
    }

    public static SupPresenter_Factory create(
            javax.inject.Provider modelProvider,
            javax.inject.Provider rootViewProvider) {
        return new SupPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static SupPresenter newInstance(
            SupContract.Model model,
            SupContract.View rootView) {
        return new SupPresenter(model, rootView);
    }

    @Override
    public SupPresenter get() {
        // Queries both providers on every call, model first, so each call yields a fresh presenter
        // with its own list and adapter. A provider that yields the wrong type fails with
        // ClassCastException.
        return newInstance((SupContract.Model) modelProvider.get(), (SupContract.View) rootViewProvider.get());
    }
}
