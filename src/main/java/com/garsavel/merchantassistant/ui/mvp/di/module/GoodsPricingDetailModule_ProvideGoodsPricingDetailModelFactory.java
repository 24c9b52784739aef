/*
 * Yields the pricing detail model by fetching a GoodsPricingDetailModel from modelProvider and
 * passing it through the module, which returns it unchanged as GoodsPricingDetailContract.Model.
 * create must first be given the module and the model provider. Each get then repeats the fetch,
 * so whether the same model comes back depends on modelProvider alone.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingDetailModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsPricingDetailModule_ProvideGoodsPricingDetailModelFactory implements Provider {
    private final GoodsPricingDetailModule module;
    private final Provider modelProvider;

    private GoodsPricingDetailModule_ProvideGoodsPricingDetailModelFactory(GoodsPricingDetailModule module,
            Provider modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static GoodsPricingDetailModule_ProvideGoodsPricingDetailModelFactory create(GoodsPricingDetailModule module,
            Provider modelProvider) {
        return new GoodsPricingDetailModule_ProvideGoodsPricingDetailModelFactory(module, modelProvider);
    }

    public static GoodsPricingDetailContract.Model provideGoodsPricingDetailModel(GoodsPricingDetailModule instance,
            GoodsPricingDetailModel model) {
        GoodsPricingDetailContract.Model provided = instance.provideGoodsPricingDetailModel(model);
        // A null from modelProvider comes back out of the module as null, so this throws
        // NullPointerException instead of handing on a missing model.
        Preconditions.checkNotNull(provided);
        return provided;
    }

    @Override
    public GoodsPricingDetailContract.Model get() {
        return provideGoodsPricingDetailModel(module, (GoodsPricingDetailModel) modelProvider.get());
    }
}
