/*
 * Provider for SupModel: get() constructs the model with no arguments, then injects the Api from
 * mApiProvider through SupModel_MembersInjector, so every returned model already has mApi set.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class SupModel_Factory implements Provider {
    private final Provider mApiProvider;

    private SupModel_Factory(Provider mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public SupModel get() {
        SupModel instance = newInstance();
        SupModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
        return instance;
    }

    public static SupModel_Factory create(Provider mApiProvider) {
        return new SupModel_Factory(mApiProvider);
    }

    public static SupModel newInstance() {
        return new SupModel();
    }
}
