/*
 * Supplies InventoryManagementContract.View from the Context given by contextProvider. get casts
 * the raw provider's value to Context, the module casts that to the view interface, and a null
 * outcome is rejected with NullPointerException. The factory holds only the module and provider
 * set by create and computes a new result each time.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryManagementModule_ProvideInventoryManagementViewFactory implements Provider {
    private final InventoryManagementModule module;
    private final Provider contextProvider;

    private InventoryManagementModule_ProvideInventoryManagementViewFactory(InventoryManagementModule module,
            Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static InventoryManagementModule_ProvideInventoryManagementViewFactory create(InventoryManagementModule module,
            Provider contextProvider) {
        return new InventoryManagementModule_ProvideInventoryManagementViewFactory(module, contextProvider);
    }

    /**
     * A Context lacking InventoryManagementContract.View fails here with ClassCastException from
     * the module.
     */
    public static InventoryManagementContract.View provideInventoryManagementView(InventoryManagementModule instance,
            Context context) {
        InventoryManagementContract.View view = instance.provideInventoryManagementView(context);
        Preconditions.checkNotNull(view);
        return view;
    }

    @Override
    public InventoryManagementContract.View get() {
        return provideInventoryManagementView(module, (Context) contextProvider.get());
    }
}
