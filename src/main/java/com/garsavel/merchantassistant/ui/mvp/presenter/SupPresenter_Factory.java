package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.SupContract;

/**
 * Creates a new SupPresenter on each get(). Every instance owns its own list and adapter, so
 * presenters never share supplier rows.
 */
public final class SupPresenter_Factory implements lg.d_2 {
    private final lg.d_2 modelProvider;

    private final lg.d_2 rootViewProvider;

    private SupPresenter_Factory(
            lg.d_2 modelProvider,
            lg.d_2 rootViewProvider) {

        this.modelProvider = modelProvider;

        this.rootViewProvider = rootViewProvider;
    }

    public static SupPresenter_Factory create(
            lg.d_2 modelProvider,
            lg.d_2 rootViewProvider) {
        return new SupPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static SupPresenter newInstance(
            SupContract.Model model,
            SupContract.View rootView) {
        return new SupPresenter(model, rootView);
    }

    @Override
    public SupPresenter get() {
        return newInstance((SupContract.Model) modelProvider.get(), (SupContract.View) rootViewProvider.get());
    }
}
