package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseInStorageBatchContract;
import provider.Provider2;

/**
 * Each get() makes a new presenter from the model and view providers.
 */
public final class PurchaseInStorageBatchPresenter_Factory implements Provider2 {
    private final Provider2 modelProvider;
    private final Provider2 rootViewProvider;

    private PurchaseInStorageBatchPresenter_Factory(Provider2 modelProvider, Provider2 rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public PurchaseInStorageBatchPresenter get() {
        // The casts throw ClassCastException if a provider returns another type.
        return newInstance((PurchaseInStorageBatchContract.Model) modelProvider.get(),
                (PurchaseInStorageBatchContract.View) rootViewProvider.get());
    }

    public static PurchaseInStorageBatchPresenter_Factory create(Provider2 modelProvider, Provider2 rootViewProvider) {
        return new PurchaseInStorageBatchPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static PurchaseInStorageBatchPresenter newInstance(PurchaseInStorageBatchContract.Model model, PurchaseInStorageBatchContract.View rootView) {
        return new PurchaseInStorageBatchPresenter(model, rootView);
    }
}
