package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchContract;

/**
 * Builds a new BranchPresenter, with its own adapter and an empty list, on every get call.
 */
public final class BranchPresenter_Factory implements lg.d_2  {
    private final lg.d_2 modelProvider;

    private final lg.d_2 rootViewProvider;

    private BranchPresenter_Factory(
            lg.d_2 modelProvider,
            lg.d_2 rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static BranchPresenter_Factory create(
            lg.d_2 modelProvider, lg.d_2 rootViewProvider) {
        return new BranchPresenter_Factory(
                modelProvider, rootViewProvider);
    }

    public static BranchPresenter newInstance(BranchContract.Model model, BranchContract.View rootView) {
        return new BranchPresenter(model, rootView);
    }

    @Override
    public BranchPresenter get() {
        // Both providers must return BranchContract types, or these casts throw
        // ClassCastException.
        return newInstance((BranchContract.Model) modelProvider.get(), (BranchContract.View) rootViewProvider.get());
    }
}
