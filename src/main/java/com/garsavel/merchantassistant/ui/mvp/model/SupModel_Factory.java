package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import provider.Provider2;

public final class SupModel_Factory implements Provider2 {
    private final Provider2 mApiProvider;

    private SupModel_Factory(Provider2 mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public SupModel get() {
        // mApi is still null after construction and is filled in before the instance is returned.
        SupModel instance = newInstance();
        SupModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
        return instance;
    }

    public static SupModel_Factory create(Provider2 mApiProvider) {
        return new SupModel_Factory(mApiProvider);
    }

    public static SupModel newInstance() {
        return new SupModel();
    }
}
