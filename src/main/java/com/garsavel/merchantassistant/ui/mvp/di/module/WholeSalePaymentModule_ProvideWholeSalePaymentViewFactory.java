/*
 * Supplies the wholesale payment screen's View. get() takes an object from the stored context
 * provider, casts it to Context and passes it, with the stored module, to the static
 * provideWholeSalePaymentView, which asks the module for the View and null-checks it. Instances
 * come only from create, because the constructor is private.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSalePaymentContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WholeSalePaymentModule_ProvideWholeSalePaymentViewFactory implements Provider {
    private final WholeSalePaymentModule module;
    private final Provider contextProvider;

    private WholeSalePaymentModule_ProvideWholeSalePaymentViewFactory(
            WholeSalePaymentModule module,
            Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WholeSalePaymentContract.View get() {
        // Each call asks contextProvider again instead of keeping an earlier result. The raw
        // Provider yields Object, so a non-Context value fails here with ClassCastException.
        return provideWholeSalePaymentView(module, (Context) contextProvider.get());
    }

    public static WholeSalePaymentModule_ProvideWholeSalePaymentViewFactory create(
            WholeSalePaymentModule module, Provider contextProvider) {
        return new WholeSalePaymentModule_ProvideWholeSalePaymentViewFactory(module, contextProvider);
    }

    /**
     * Static so a caller that already holds a Context can skip the provider. The module's result
     * goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static WholeSalePaymentContract.View provideWholeSalePaymentView(WholeSalePaymentModule module, Context context) {
        WholeSalePaymentContract.View view = module.provideWholeSalePaymentView(context);
        // A null View from the module stops here with a NullPointerException.
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
