/*
 * Supplies the wholesale sales View. get() takes an object from the stored context provider, casts
 * it to Context and passes it, with the stored module, to the static provideWholeSaleSalesView,
 * which gets the View from the module and null-checks it. Only create constructs instances.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleSalesContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WholeSaleSalesModule_ProvideWholeSaleSalesViewFactory implements Provider {
    private final WholeSaleSalesModule module;
    private final Provider contextProvider;

    private WholeSaleSalesModule_ProvideWholeSaleSalesViewFactory(
            WholeSaleSalesModule module,
            Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WholeSaleSalesContract.View get() {
        // Fails with ClassCastException if the provider returns a non-Context. The module's later
        // cast fails the same way if the Context does not implement the View interface.
        return provideWholeSaleSalesView(module, (Context) contextProvider.get());
    }

    public static WholeSaleSalesModule_ProvideWholeSaleSalesViewFactory create(
            WholeSaleSalesModule module, Provider contextProvider) {
        return new WholeSaleSalesModule_ProvideWholeSaleSalesViewFactory(module, contextProvider);
    }

    /**
     * The module hands back the Context itself cast to the View interface, and it passes through
     * Preconditions.checkNotNullFromProvides here.
     */
    public static WholeSaleSalesContract.View provideWholeSaleSalesView(WholeSaleSalesModule module, Context context) {
        WholeSaleSalesContract.View view = module.provideWholeSaleSalesView(context);
        // A null Context survives both casts as null and is rejected here with a
        // NullPointerException.
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
