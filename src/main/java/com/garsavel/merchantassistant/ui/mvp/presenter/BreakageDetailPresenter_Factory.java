package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.BreakageDetailContract;

/**
 * Builds a new BreakageDetailPresenter on each get call. No instance is cached.
 */
public final class BreakageDetailPresenter_Factory implements lg.d_2  {
    private final lg.d_2 modelProvider;

    private final lg.d_2 rootViewProvider;

    private BreakageDetailPresenter_Factory(
            lg.d_2 modelProvider,
            lg.d_2 rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static BreakageDetailPresenter_Factory create(
            lg.d_2 modelProvider, lg.d_2 rootViewProvider) {
        return new BreakageDetailPresenter_Factory(
                modelProvider, rootViewProvider);
    }

    public static BreakageDetailPresenter newInstance(BreakageDetailContract.Model model, BreakageDetailContract.View rootView) {
        return new BreakageDetailPresenter(model, rootView);
    }

    @Override
    public BreakageDetailPresenter get() {
        // The model and view providers must return BreakageDetailContract types, or these casts
        // throw ClassCastException.
        return newInstance((BreakageDetailContract.Model) modelProvider.get(),
                (BreakageDetailContract.View) rootViewProvider.get());
    }
}
