/*
 * Builds InventoryManagementDetailPresenter objects from providers of the contract's model and
 * view. create only stores the two providers. Each get call asks both providers again and
 * constructs a new presenter, so whether model or view objects are shared is up to those
 * providers. newInstance builds a presenter directly from ready objects.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementDetailContract;
import javax.inject.Provider;

public final class InventoryManagementDetailPresenter_Factory implements Provider<InventoryManagementDetailPresenter> {
    private final Provider<InventoryManagementDetailContract.Model> modelProvider;

    private final Provider<InventoryManagementDetailContract.View> rootViewProvider;

    private InventoryManagementDetailPresenter_Factory(Provider<InventoryManagementDetailContract.Model> modelProvider,
                                                       Provider<InventoryManagementDetailContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public InventoryManagementDetailPresenter get() {
        // The model is fetched before the view, matching the constructor's parameter order.
        return newInstance(modelProvider.get(), rootViewProvider.get());
    }

    public static InventoryManagementDetailPresenter_Factory create(
            Provider<InventoryManagementDetailContract.Model> modelProvider,
            Provider<InventoryManagementDetailContract.View> rootViewProvider) {
        return new InventoryManagementDetailPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static InventoryManagementDetailPresenter newInstance(InventoryManagementDetailContract.Model model,
                                                                 InventoryManagementDetailContract.View rootView) {
        return new InventoryManagementDetailPresenter(model, rootView);
    }
}
