/*
 * Provider that builds a new FreshPurchasePresenter on every get() call, taking a Context and a
 * FreshPurchaseModel from the two providers it was created with.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.content.Context;

public final class FreshPurchasePresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider rootViewProvider;
    private final javax.inject.Provider modelProvider;

    /**
     * Private, so instances come only from create().
     */
    private FreshPurchasePresenter_Factory(javax.inject.Provider rootViewProvider,
        javax.inject.Provider modelProvider) {
        this.rootViewProvider = rootViewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public FreshPurchasePresenter get() {
        // Each provider's result is cast to the expected type, so a provider that returns anything
        // else fails here with a ClassCastException.
        return newInstance((Context) rootViewProvider.get(), (FreshPurchaseModel) modelProvider.get());
    }

    public static FreshPurchasePresenter_Factory create(javax.inject.Provider rootViewProvider,
        javax.inject.Provider modelProvider) {
        return new FreshPurchasePresenter_Factory(rootViewProvider, modelProvider);
    }

    /**
     * Builds a presenter directly from ready values, with no providers involved.
     */
    public static FreshPurchasePresenter newInstance(Context context, FreshPurchaseModel model) {
        return new FreshPurchasePresenter(context, model);
    }
}
