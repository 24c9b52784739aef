/*
 * Provides the FreshPurchaseWaveActivity view by delegating to FreshPurchaseWaveModule and feeding
 * it a context taken from another provider on each get call.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FreshPurchaseWaveModule_ProvideViewFactory implements Provider {
    /**
     * The module and the context provider are fixed at creation. Nothing is cached, so each get
     * repeats the cast on a fresh context lookup.
     */
    private final FreshPurchaseWaveModule module;
    private final Provider contextProvider;

    private FreshPurchaseWaveModule_ProvideViewFactory(FreshPurchaseWaveModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The constructor is private, so instances come only from this method.
     */
    public static FreshPurchaseWaveModule_ProvideViewFactory create(FreshPurchaseWaveModule module, Provider contextProvider) {
        return new FreshPurchaseWaveModule_ProvideViewFactory(module, contextProvider);
    }

    /**
     * Static form for callers that already hold the module and context. The result goes through
     * the Preconditions null check.
     */
    public static FreshPurchaseWaveActivity provideView(FreshPurchaseWaveModule module, Context context) {
        FreshPurchaseWaveActivity result = module.provideView(context);
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    @Override
    public FreshPurchaseWaveActivity get() {
        // The context provider is asked on every call, so the returned view follows whatever
        // context it supplies at that moment.
        return provideView(module, (Context) contextProvider.get());
    }
}
