/*
 * Supplies ItemClsDetailContract.View by taking a Context from contextProvider on every get and
 * letting the module cast it to the view interface. A Context without that interface throws
 * ClassCastException. A null Context yields null, which Preconditions.checkNotNull rejects with
 * NullPointerException. Only the module and provider set by create are held, so each get does the
 * work again.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsDetailContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemClsDetailModule_ProvideItemClsDetailViewFactory implements Provider {
    private final ItemClsDetailModule module;
    private final Provider contextProvider;

    private ItemClsDetailModule_ProvideItemClsDetailViewFactory(ItemClsDetailModule module,
            Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ItemClsDetailModule_ProvideItemClsDetailViewFactory create(ItemClsDetailModule module,
            Provider contextProvider) {
        return new ItemClsDetailModule_ProvideItemClsDetailViewFactory(module, contextProvider);
    }

    public static ItemClsDetailContract.View provideItemClsDetailView(ItemClsDetailModule instance,
            Context context) {
        ItemClsDetailContract.View view = instance.provideItemClsDetailView(context);
        Preconditions.checkNotNull(view);
        return view;
    }

    @Override
    public ItemClsDetailContract.View get() {
        return provideItemClsDetailView(module, (Context) contextProvider.get());
    }
}
