/*
 * Supplies the wholesale sales Model. get() draws a WholeSaleSalesModel from the stored provider
 * and passes it, with the stored module, to the static provideWholeSaleSalesModel, which routes it
 * through the module and rejects a null result. Because the constructor is private, create is the
 * only entry point.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleSalesContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSaleSalesModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WholeSaleSalesModule_ProvideWholeSaleSalesModelFactory implements Provider {
    private final WholeSaleSalesModule module;
    private final Provider modelProvider;

    private WholeSaleSalesModule_ProvideWholeSaleSalesModelFactory(
            WholeSaleSalesModule module,
            Provider modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public WholeSaleSalesContract.Model get() {
        // Every get() draws from modelProvider again. A value of another type fails this cast with
        // ClassCastException.
        return provideWholeSaleSalesModel(module, (WholeSaleSalesModel) modelProvider.get());
    }

    public static WholeSaleSalesModule_ProvideWholeSaleSalesModelFactory create(
            WholeSaleSalesModule module, Provider modelProvider) {
        return new WholeSaleSalesModule_ProvideWholeSaleSalesModelFactory(module, modelProvider);
    }

    /**
     * The module returns its argument as is, so model1 and model are the same object once
     * Preconditions.checkNotNullFromProvides has run.
     */
    public static WholeSaleSalesContract.Model provideWholeSaleSalesModel(WholeSaleSalesModule module, WholeSaleSalesModel model) {
        WholeSaleSalesContract.Model model1 = module.provideWholeSaleSalesModel(model);
        // A null from the provider passes through the module unchanged and ends here in a
        // NullPointerException.
        Preconditions.checkNotNullFromProvides(model1);
        return model1;
    }
}
