/*
 * Creates InventoryManagementPresenter objects from two providers, one for the contract's model
 * and one for its view. The factory holds only those providers. Each get call fetches a model and
 * a view and wraps them in a new presenter, while newInstance does the same from objects the
 * caller already has.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementContract;
import javax.inject.Provider;

public final class InventoryManagementPresenter_Factory implements Provider<InventoryManagementPresenter> {
    private final Provider<InventoryManagementContract.Model> modelProvider;

    private final Provider<InventoryManagementContract.View> rootViewProvider;

    private InventoryManagementPresenter_Factory(Provider<InventoryManagementContract.Model> modelProvider,
                                                 Provider<InventoryManagementContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public InventoryManagementPresenter get() {
        // Every call builds a separate presenter. Any sharing comes only from what the providers
        // return.
        return newInstance(modelProvider.get(), rootViewProvider.get());
    }

    public static InventoryManagementPresenter_Factory create(
            Provider<InventoryManagementContract.Model> modelProvider,
            Provider<InventoryManagementContract.View> rootViewProvider) {
        return new InventoryManagementPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static InventoryManagementPresenter newInstance(InventoryManagementContract.Model model,
                                                           InventoryManagementContract.View rootView) {
        return new InventoryManagementPresenter(model, rootView);
    }
}
