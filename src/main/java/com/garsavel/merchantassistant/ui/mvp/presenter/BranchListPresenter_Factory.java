/*
 * Builds BranchListPresenter instances from injected model and root-view providers. create stores
 * both providers, and get asks each for a value and passes them to newInstance, which callers can
 * also use directly.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchListContract;

public final class BranchListPresenter_Factory implements javax.inject.Provider  {
    private final javax.inject.Provider modelProvider;

    private final javax.inject.Provider rootViewProvider;

    private BranchListPresenter_Factory(
            javax.inject.Provider modelProvider,
            javax.inject.Provider rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static BranchListPresenter_Factory create(
            javax.inject.Provider modelProvider, javax.inject.Provider rootViewProvider) {
        return new BranchListPresenter_Factory(
                modelProvider, rootViewProvider);
    }

    public static BranchListPresenter newInstance(BranchListContract.Model model, BranchListContract.View rootView) {
        return new BranchListPresenter(model, rootView);
    }

    @Override
    public BranchListPresenter get() {
        // The untyped provider results are cast to the contract types; a provider returning
        // anything else throws ClassCastException here, and each call builds a new presenter.
        return newInstance((BranchListContract.Model) modelProvider.get(),
                (BranchListContract.View) rootViewProvider.get());
    }
}
