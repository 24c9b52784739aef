/*
 * Provider that builds a new MainPresenter on each get() call from three injected providers for
 * the context, the MainModel and the Api. create wraps the providers, and newInstance is the plain
 * constructor call that get() delegates to. Because the providers are raw, get() casts their
 * values, and a provider returning the wrong type fails with ClassCastException there.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.model.MainModel;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Provider<MainPresenter> {

    private final Provider contextProvider;
    private final Provider modelProvider;
    private final Provider apiProvider;

    private MainPresenter_Factory(Provider contextProvider, Provider mainModelProvider, Provider apiProvider) {
        this.contextProvider = contextProvider;
        this.modelProvider = mainModelProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public MainPresenter get() {
        return newInstance((Context) this.contextProvider.get(), (MainModel) this.modelProvider.get(), (Api) this.apiProvider.get());
    }

    public static MainPresenter_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new MainPresenter_Factory(provider, provider2, provider3);
    }

    public static MainPresenter newInstance(Context context, MainModel mainModel, Api api2) {
        return new MainPresenter(context, mainModel, api2);
    }
}
