/*
 * Builds PurchaseInStorageBatchPresenter instances for injection from raw model and view
 * providers.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseInStorageBatchContract;
import javax.inject.Provider;

public final class PurchaseInStorageBatchPresenter_Factory implements Provider {
    private final Provider modelProvider;
    private final Provider rootViewProvider;

    private PurchaseInStorageBatchPresenter_Factory(Provider modelProvider, Provider rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public PurchaseInStorageBatchPresenter get() {
        // Each call pulls fresh values from both providers and casts them to the contract types
        // before constructing. A mismatched provider fails here with a ClassCastException.
        return newInstance((PurchaseInStorageBatchContract.Model) modelProvider.get(),
                (PurchaseInStorageBatchContract.View) rootViewProvider.get());
    }

    /**
     * Only way to get a factory, since the constructor is private; the providers are stored, not
     * queried.
     */
    public static PurchaseInStorageBatchPresenter_Factory create(Provider modelProvider, Provider rootViewProvider) {
        return new PurchaseInStorageBatchPresenter_Factory(modelProvider, rootViewProvider);
    }

    /**
     * Direct construction with ready-made model and view, also used by get().
     */
    public static PurchaseInStorageBatchPresenter newInstance(PurchaseInStorageBatchContract.Model model, PurchaseInStorageBatchContract.View rootView) {
        return new PurchaseInStorageBatchPresenter(model, rootView);
    }
}
