package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

/**
 * Builds a new BasicSettingPresenter on each get call.
 */
public final class BasicSettingPresenter_Factory implements lg.d_2 {
    private final lg.d_2 rootViewProvider;

    private BasicSettingPresenter_Factory(lg.d_2 rootViewProvider) {
        this.rootViewProvider = rootViewProvider;
    }

    public static BasicSettingPresenter_Factory create(
            lg.d_2 rootViewProvider) {
        return new BasicSettingPresenter_Factory(rootViewProvider);
    }

    public static BasicSettingPresenter newInstance(Context rootView) {
        return new BasicSettingPresenter(rootView);
    }

    @Override
    public BasicSettingPresenter get() {
        // The root view provider must supply a Context, or this cast throws ClassCastException.
        return newInstance((Context) rootViewProvider.get());
    }
}
