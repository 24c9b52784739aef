/*
 * Supplies the wholesale return detail View. get() takes an object from the stored context
 * provider, casts it to Context and passes it, with the stored module, to the static
 * provideWholeSaleReturnDetailView, which asks the module for the View and null-checks it. Only
 * create builds instances.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnDetailContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WholeSaleReturnDetailModule_ProvideWholeSaleReturnDetailViewFactory implements Provider {
    private final WholeSaleReturnDetailModule module;
    private final Provider contextProvider;

    private WholeSaleReturnDetailModule_ProvideWholeSaleReturnDetailViewFactory(
            WholeSaleReturnDetailModule module,
            Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WholeSaleReturnDetailContract.View get() {
        // Two casts can fail on this path: this one if the provider yields a non-Context, and the
        // module's if that Context does not implement the View interface.
        return provideWholeSaleReturnDetailView(module, (Context) contextProvider.get());
    }

    public static WholeSaleReturnDetailModule_ProvideWholeSaleReturnDetailViewFactory create(
            WholeSaleReturnDetailModule module, Provider contextProvider) {
        return new WholeSaleReturnDetailModule_ProvideWholeSaleReturnDetailViewFactory(
                module, contextProvider);
    }

    /**
     * Through the module, the returned view is the Context itself, cast to the View interface and
     * passed to Preconditions.checkNotNullFromProvides.
     */
    public static WholeSaleReturnDetailContract.View provideWholeSaleReturnDetailView(WholeSaleReturnDetailModule module, Context context) {
        WholeSaleReturnDetailContract.View view = module.provideWholeSaleReturnDetailView(context);
        // A null Context passes both casts as null and is rejected here with a
        // NullPointerException.
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
