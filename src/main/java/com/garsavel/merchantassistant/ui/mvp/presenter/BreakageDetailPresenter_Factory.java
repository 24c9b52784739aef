/*
 * Builds BreakageDetailPresenter instances from injected model and root-view providers. create
 * stores the two providers, and get takes one value from each, casts them to the contract types
 * and passes them to newInstance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.BreakageDetailContract;

public final class BreakageDetailPresenter_Factory implements javax.inject.Provider  {
    private final javax.inject.Provider modelProvider;

    private final javax.inject.Provider rootViewProvider;

    private BreakageDetailPresenter_Factory(
            javax.inject.Provider modelProvider,
            javax.inject.Provider rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static BreakageDetailPresenter_Factory create(
            javax.inject.Provider modelProvider, javax.inject.Provider rootViewProvider) {
        return new BreakageDetailPresenter_Factory(
                modelProvider, rootViewProvider);
    }

    public static BreakageDetailPresenter newInstance(BreakageDetailContract.Model model, BreakageDetailContract.View rootView) {
        return new BreakageDetailPresenter(model, rootView);
    }

    @Override
    public BreakageDetailPresenter get() {
        // A provider returning a value of another type throws ClassCastException here; each call
        // yields a separate presenter.
        return newInstance((BreakageDetailContract.Model) modelProvider.get(),
                (BreakageDetailContract.View) rootViewProvider.get());
    }
}
