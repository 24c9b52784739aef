/*
 * Builds WholeSaleOrdersDetailPresenter from two javax.inject Providers. get() pulls the model and
 * view from them, casts each to its contract type and passes both to newInstance, which can also
 * be called directly. Factories come only from create(), since the constructor is private.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersDetailContract;

import javax.inject.Provider;

public final class WholeSaleOrdersDetailPresenter_Factory implements Provider {
    private final Provider modelProvider;
    private final Provider rootViewProvider;

    private WholeSaleOrdersDetailPresenter_Factory(Provider modelProvider, Provider rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static WholeSaleOrdersDetailPresenter_Factory create(Provider modelProvider, Provider rootViewProvider) {
        return new WholeSaleOrdersDetailPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static WholeSaleOrdersDetailPresenter newInstance(WholeSaleOrdersDetailContract.Model model, WholeSaleOrdersDetailContract.View rootView) {
        return new WholeSaleOrdersDetailPresenter(model, rootView);
    }

    @Override
    public WholeSaleOrdersDetailPresenter get() {
        // Every get() queries both providers again and builds a new presenter; a provider
        // returning the wrong type fails here with a ClassCastException.
        return newInstance((WholeSaleOrdersDetailContract.Model) this.modelProvider.get(), (WholeSaleOrdersDetailContract.View) this.rootViewProvider.get());
    }
}
