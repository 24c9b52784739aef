/*
 * Delivers the inventory detail view by fetching a Context from contextProvider on every get and
 * letting the module cast it to InventoryManagementDetailContract.View. A null Context casts to
 * null and is rejected with NullPointerException by Preconditions.checkNotNull. A Context without
 * the interface fails earlier with ClassCastException. The static method runs the same steps for
 * callers that already hold a module and a Context.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementDetailContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryManagementDetailModule_ProvideInventoryManagementDetailViewFactory implements Provider {
    private final InventoryManagementDetailModule module;
    /**
     * Set once through create and read on every get.
     */
    private final Provider contextProvider;

    private InventoryManagementDetailModule_ProvideInventoryManagementDetailViewFactory(InventoryManagementDetailModule module,
            Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static InventoryManagementDetailModule_ProvideInventoryManagementDetailViewFactory create(InventoryManagementDetailModule module,
            Provider contextProvider) {
        return new InventoryManagementDetailModule_ProvideInventoryManagementDetailViewFactory(module, contextProvider);
    }

    public static InventoryManagementDetailContract.View provideInventoryManagementDetailView(InventoryManagementDetailModule instance,
            Context context) {
        InventoryManagementDetailContract.View view = instance.provideInventoryManagementDetailView(context);
        Preconditions.checkNotNull(view);
        return view;
    }

    @Override
    public InventoryManagementDetailContract.View get() {
        return provideInventoryManagementDetailView(module, (Context) contextProvider.get());
    }
}
