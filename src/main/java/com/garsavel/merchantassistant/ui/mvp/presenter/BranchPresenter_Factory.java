/*
 * Builds BranchPresenter instances from injected model and root-view providers. create stores the
 * providers, and get fetches one value from each and passes them to newInstance, which callers can
 * also use directly.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchContract;

public final class BranchPresenter_Factory implements javax.inject.Provider  {
    private final javax.inject.Provider modelProvider;

    private final javax.inject.Provider rootViewProvider;

    private BranchPresenter_Factory(
            javax.inject.Provider modelProvider,
            javax.inject.Provider rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static BranchPresenter_Factory create(
            javax.inject.Provider modelProvider, javax.inject.Provider rootViewProvider) {
        return new BranchPresenter_Factory(
                modelProvider, rootViewProvider);
    }

    public static BranchPresenter newInstance(BranchContract.Model model, BranchContract.View rootView) {
        return new BranchPresenter(model, rootView);
    }

    @Override
    public BranchPresenter get() {
        // Each call queries both providers and casts their untyped results to the contract types,
        // throwing ClassCastException if a provider returns something else.
        return newInstance((BranchContract.Model) modelProvider.get(), (BranchContract.View) rootViewProvider.get());
    }
}
