/*
 * Supplies BasicSettingPresenter instances built from a Context that one injected provider
 * supplies. create wraps the provider, and get builds a new presenter on each call.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

public final class BasicSettingPresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider rootViewProvider;

    private BasicSettingPresenter_Factory(javax.inject.Provider rootViewProvider) {
        this.rootViewProvider = rootViewProvider;
    }

    public static BasicSettingPresenter_Factory create(
            javax.inject.Provider rootViewProvider) {
        return new BasicSettingPresenter_Factory(rootViewProvider);
    }

    public static BasicSettingPresenter newInstance(Context rootView) {
        return new BasicSettingPresenter(rootView);
    }

    @Override
    public BasicSettingPresenter get() {
        // The raw provider result is cast to Context, so a provider of any other type throws
        // ClassCastException here.
        return newInstance((Context) rootViewProvider.get());
    }
}
