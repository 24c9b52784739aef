package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.model.MainModel;

import providers.Provider2;

/**
 * Provider for MainPresenter. Every get() builds a new presenter from the three providers.
 */
public final class MainPresenter_Factory implements Provider2<MainPresenter> {

    private final Provider2 contextProvider;
    private final Provider2 modelProvider;
    private final Provider2 apiProvider;

    private MainPresenter_Factory(Provider2 contextProvider, Provider2 mainModelProvider, Provider2 apiProvider) {
        this.contextProvider = contextProvider;
        this.modelProvider = mainModelProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public MainPresenter get() {
        // The context provider must supply a FragmentActivity, which the presenter constructor
        // casts to.
        return newInstance((Context) this.contextProvider.get(), (MainModel) this.modelProvider.get(), (Api) this.apiProvider.get());
    }

    public static MainPresenter_Factory create(Provider2 provider, Provider2 provider2, Provider2 provider3) {
        return new MainPresenter_Factory(provider, provider2, provider3);
    }

    /**
     * Creates a presenter directly, without the providers.
     */
    public static MainPresenter newInstance(Context context, MainModel mainModel, Api api2) {
        return new MainPresenter(context, mainModel, api2);
    }
}
