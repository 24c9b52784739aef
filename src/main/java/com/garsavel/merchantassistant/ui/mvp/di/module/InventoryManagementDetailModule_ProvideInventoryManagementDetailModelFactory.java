/*
 * Delivers the inventory detail model: get fetches an InventoryManagementDetailModel from
 * modelProvider, casts it, and hands it to the module. The module returns the same object typed as
 * InventoryManagementDetailContract.Model, and that result is checked against null before it is
 * returned. The module and model provider are fixed when create builds the factory and never
 * change afterwards.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementDetailModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryManagementDetailModule_ProvideInventoryManagementDetailModelFactory implements Provider {
    private final InventoryManagementDetailModule module;
    /**
     * Raw Provider; a value that is not an InventoryManagementDetailModel fails the cast in get
     * with ClassCastException before the module is reached.
     */
    private final Provider modelProvider;

    private InventoryManagementDetailModule_ProvideInventoryManagementDetailModelFactory(InventoryManagementDetailModule module,
            Provider modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static InventoryManagementDetailModule_ProvideInventoryManagementDetailModelFactory create(InventoryManagementDetailModule module,
            Provider modelProvider) {
        return new InventoryManagementDetailModule_ProvideInventoryManagementDetailModelFactory(module, modelProvider);
    }

    public static InventoryManagementDetailContract.Model provideInventoryManagementDetailModel(InventoryManagementDetailModule instance,
            InventoryManagementDetailModel model) {
        InventoryManagementDetailContract.Model provided = instance.provideInventoryManagementDetailModel(model);
        Preconditions.checkNotNull(provided);
        return provided;
    }

    @Override
    public InventoryManagementDetailContract.Model get() {
        return provideInventoryManagementDetailModel(module, (InventoryManagementDetailModel) modelProvider.get());
    }
}
