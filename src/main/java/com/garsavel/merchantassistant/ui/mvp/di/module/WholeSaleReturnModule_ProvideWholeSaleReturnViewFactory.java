/*
 * Supplies the wholesale return View. get() asks the stored context provider for an object, casts
 * it to Context and passes it, with the stored module, to the static provideWholeSaleReturnView,
 * which has the module cast it to the View and then null-checks it. Instances are made only
 * through create.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WholeSaleReturnModule_ProvideWholeSaleReturnViewFactory implements Provider {
    private final WholeSaleReturnModule module;
    private final Provider contextProvider;

    private WholeSaleReturnModule_ProvideWholeSaleReturnViewFactory(
            WholeSaleReturnModule module,
            Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WholeSaleReturnContract.View get() {
        // This cast fails with ClassCastException if the provider returns a non-Context. The
        // module's cast fails the same way if the Context lacks the View interface.
        return provideWholeSaleReturnView(module, (Context) contextProvider.get());
    }

    public static WholeSaleReturnModule_ProvideWholeSaleReturnViewFactory create(
            WholeSaleReturnModule module, Provider contextProvider) {
        return new WholeSaleReturnModule_ProvideWholeSaleReturnViewFactory(module, contextProvider);
    }

    /**
     * The view returned is the Context cast by the module to the View interface, checked by
     * Preconditions.checkNotNullFromProvides.
     */
    public static WholeSaleReturnContract.View provideWholeSaleReturnView(WholeSaleReturnModule module, Context context) {
        WholeSaleReturnContract.View view = module.provideWholeSaleReturnView(context);
        // A null Context slips through both casts and is stopped here with a NullPointerException.
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }
}
