package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import provider.Provider2;

/**
 * The Api comes in through the constructor, so no members injector is involved; each get() returns
 * a new StatusModel.
 */
public final class StatusModel_Factory implements Provider2 {
    private final Provider2 mApiProvider;

    private StatusModel_Factory(Provider2 mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public StatusModel get() {
        return newInstance((Api) mApiProvider.get());
    }

    public static StatusModel_Factory create(Provider2 mApiProvider) {
        return new StatusModel_Factory(mApiProvider);
    }

    public static StatusModel newInstance(Api mApi) {
        return new StatusModel(mApi);
    }
}
