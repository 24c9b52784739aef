/*
 * Yields the pricing detail view: each get pulls a Context from contextProvider, casts it to
 * Context, and the module casts it again to GoodsPricingDetailContract.View.
 * Preconditions.checkNotNull then turns a null result into NullPointerException, so callers never
 * receive a null view.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingDetailContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsPricingDetailModule_ProvideGoodsPricingDetailViewFactory implements Provider {
    private final GoodsPricingDetailModule module;
    private final Provider contextProvider;

    private GoodsPricingDetailModule_ProvideGoodsPricingDetailViewFactory(GoodsPricingDetailModule module,
            Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static GoodsPricingDetailModule_ProvideGoodsPricingDetailViewFactory create(GoodsPricingDetailModule module,
            Provider contextProvider) {
        return new GoodsPricingDetailModule_ProvideGoodsPricingDetailViewFactory(module, contextProvider);
    }

    /**
     * Usable without a factory instance; a Context that does not implement the view interface
     * fails here with ClassCastException from the module's cast.
     */
    public static GoodsPricingDetailContract.View provideGoodsPricingDetailView(GoodsPricingDetailModule instance,
            Context context) {
        GoodsPricingDetailContract.View view = instance.provideGoodsPricingDetailView(context);
        Preconditions.checkNotNull(view);
        return view;
    }

    @Override
    public GoodsPricingDetailContract.View get() {
        return provideGoodsPricingDetailView(module, (Context) contextProvider.get());
    }
}
