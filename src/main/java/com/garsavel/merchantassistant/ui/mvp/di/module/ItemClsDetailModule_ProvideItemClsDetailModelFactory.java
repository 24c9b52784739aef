/*
 * Supplies ItemClsDetailContract.Model: get fetches an ItemClsDetailModel from modelProvider,
 * casts it, and passes it through the module, which returns the same object. A null result ends in
 * NullPointerException from Preconditions.checkNotNull. The factory keeps only what create gave it
 * and recomputes on every get.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.ItemClsDetailModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemClsDetailModule_ProvideItemClsDetailModelFactory implements Provider {
    private final ItemClsDetailModule module;
    private final Provider modelProvider;

    private ItemClsDetailModule_ProvideItemClsDetailModelFactory(ItemClsDetailModule module,
            Provider modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ItemClsDetailModule_ProvideItemClsDetailModelFactory create(ItemClsDetailModule module,
            Provider modelProvider) {
        return new ItemClsDetailModule_ProvideItemClsDetailModelFactory(module, modelProvider);
    }

    /**
     * Same pass-through and null check without a factory, for callers that already hold a module
     * and a model.
     */
    public static ItemClsDetailContract.Model provideItemClsDetailModel(ItemClsDetailModule instance,
            ItemClsDetailModel model) {
        ItemClsDetailContract.Model provided = instance.provideItemClsDetailModel(model);
        Preconditions.checkNotNull(provided);
        return provided;
    }

    @Override
    public ItemClsDetailContract.Model get() {
        return provideItemClsDetailModel(module, (ItemClsDetailModel) modelProvider.get());
    }
}
