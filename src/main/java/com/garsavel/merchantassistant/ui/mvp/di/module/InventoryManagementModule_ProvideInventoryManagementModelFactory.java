/*
 * Supplies InventoryManagementContract.Model by fetching an InventoryManagementModel from
 * modelProvider on each get and returning it through the module unchanged.
 * Preconditions.checkNotNull guards the result, so a null from modelProvider ends in
 * NullPointerException. Nothing is cached: if modelProvider hands out new instances, so does this
 * factory.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementContract;
import com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryManagementModule_ProvideInventoryManagementModelFactory implements Provider {
    private final InventoryManagementModule module;
    private final Provider modelProvider;

    private InventoryManagementModule_ProvideInventoryManagementModelFactory(InventoryManagementModule module,
            Provider modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static InventoryManagementModule_ProvideInventoryManagementModelFactory create(InventoryManagementModule module,
            Provider modelProvider) {
        return new InventoryManagementModule_ProvideInventoryManagementModelFactory(module, modelProvider);
    }

    /**
     * Static entry point that skips the factory and its provider: given a module and a model, it
     * performs the same pass-through and null check.
     */
    public static InventoryManagementContract.Model provideInventoryManagementModel(InventoryManagementModule instance,
            InventoryManagementModel model) {
        InventoryManagementContract.Model provided = instance.provideInventoryManagementModel(model);
        Preconditions.checkNotNull(provided);
        return provided;
    }

    @Override
    public InventoryManagementContract.Model get() {
        return provideInventoryManagementModel(module, (InventoryManagementModel) modelProvider.get());
    }
}
