package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached: each get() fetches the context again and casts it through the module.
 */
public final class FreshPurchaseWaveEditModule_ProvideViewFactory implements Provider {
    private final FreshPurchaseWaveEditModule module;
    private final Provider contextProvider;

    private FreshPurchaseWaveEditModule_ProvideViewFactory(FreshPurchaseWaveEditModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static FreshPurchaseWaveEditModule_ProvideViewFactory create(FreshPurchaseWaveEditModule module, Provider contextProvider) {
        return new FreshPurchaseWaveEditModule_ProvideViewFactory(module, contextProvider);
    }

    /**
     * The static form lets a caller with a module and context in hand skip the provider. The
     * module's result passes the Preconditions null check before it is returned.
     */
    public static FreshPurchaseWaveEditActivity provideView(FreshPurchaseWaveEditModule module, Context context) {
        FreshPurchaseWaveEditActivity result = module.provideView(context);
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    @Override
    public FreshPurchaseWaveEditActivity get() {
        return provideView(module, (Context) contextProvider.get());
    }
}
