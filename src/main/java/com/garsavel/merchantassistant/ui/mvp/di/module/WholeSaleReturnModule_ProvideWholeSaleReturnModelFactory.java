/*
 * Supplies the wholesale return Model. get() fetches a WholeSaleReturnModel from the stored
 * provider and passes it, with the stored module, to the static provideWholeSaleReturnModel, which
 * returns it through the module once it passes a null check. The private constructor leaves create
 * as the only way to build one.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WholeSaleReturnModule_ProvideWholeSaleReturnModelFactory implements Provider {
    private final WholeSaleReturnModule module;
    private final Provider modelProvider;

    private WholeSaleReturnModule_ProvideWholeSaleReturnModelFactory(
            WholeSaleReturnModule module,
            Provider modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public WholeSaleReturnContract.Model get() {
        // The provider is consulted on every get(), and a value of any other type fails this cast
        // with ClassCastException.
        return provideWholeSaleReturnModel(module, (WholeSaleReturnModel) modelProvider.get());
    }

    public static WholeSaleReturnModule_ProvideWholeSaleReturnModelFactory create(
            WholeSaleReturnModule module, Provider modelProvider) {
        return new WholeSaleReturnModule_ProvideWholeSaleReturnModelFactory(module, modelProvider);
    }

    /**
     * The module passes the model straight through, so the result is the argument itself after
     * Preconditions.checkNotNullFromProvides.
     */
    public static WholeSaleReturnContract.Model provideWholeSaleReturnModel(WholeSaleReturnModule module, WholeSaleReturnModel model) {
        WholeSaleReturnContract.Model model1 = module.provideWholeSaleReturnModel(model);
        // Because the module returns its argument, a null model from the provider is rejected here
        // with a NullPointerException.
        Preconditions.checkNotNullFromProvides(model1);
        return model1;
    }
}
