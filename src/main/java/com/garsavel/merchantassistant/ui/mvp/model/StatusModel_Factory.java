/*
 * Provider for StatusModel, whose only dependency, the Api, goes to its constructor; each get()
 * fetches the Api from mApiProvider again and builds a new model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class StatusModel_Factory implements Provider {
    private final Provider mApiProvider;

    private StatusModel_Factory(Provider mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public StatusModel get() {
        return newInstance((Api) mApiProvider.get());
    }

    public static StatusModel_Factory create(Provider mApiProvider) {
        return new StatusModel_Factory(mApiProvider);
    }

    public static StatusModel newInstance(Api mApi) {
        return new StatusModel(mApi);
    }
}
