/*
 * Supplies the wholesale return detail Model. get() pulls a WholeSaleReturnDetailModel from the
 * stored provider and passes it, with the stored module, to the static
 * provideWholeSaleReturnDetailModel, which sends it through the module and null-checks the result.
 * Construction goes only through create.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnDetailModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WholeSaleReturnDetailModule_ProvideWholeSaleReturnDetailModelFactory implements Provider {
    private final WholeSaleReturnDetailModule module;
    private final Provider modelProvider;

    private WholeSaleReturnDetailModule_ProvideWholeSaleReturnDetailModelFactory(
            WholeSaleReturnDetailModule module,
            Provider modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public WholeSaleReturnDetailContract.Model get() {
        // Each get() asks modelProvider anew, so whether callers share one model depends on that
        // provider. A value that is not a WholeSaleReturnDetailModel fails this cast with
        // ClassCastException.
        return provideWholeSaleReturnDetailModel(module, (WholeSaleReturnDetailModel) modelProvider.get());
    }

    public static WholeSaleReturnDetailModule_ProvideWholeSaleReturnDetailModelFactory create(
            WholeSaleReturnDetailModule module, Provider modelProvider) {
        return new WholeSaleReturnDetailModule_ProvideWholeSaleReturnDetailModelFactory(module, modelProvider);
    }

    /**
     * The module returns its argument unchanged, so model1 is the same object as model once
     * Preconditions.checkNotNullFromProvides has run.
     */
    public static WholeSaleReturnDetailContract.Model provideWholeSaleReturnDetailModel(WholeSaleReturnDetailModule module, WholeSaleReturnDetailModel model) {
        WholeSaleReturnDetailContract.Model model1 = module.provideWholeSaleReturnDetailModel(model);
        // The module passes null straight through, so a null from the provider ends here in a
        // NullPointerException.
        Preconditions.checkNotNullFromProvides(model1);
        return model1;
    }
}
