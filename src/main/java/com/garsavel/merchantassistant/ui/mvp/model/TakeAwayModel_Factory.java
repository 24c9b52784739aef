package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import provider.Provider2;

public final class TakeAwayModel_Factory implements Provider2 {
    private final Provider2 apiProvider;

    private TakeAwayModel_Factory(Provider2 apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public TakeAwayModel get() {
        // The instance leaves the constructor with api null, so injectApi must run before it is
        // returned because most TakeAwayModel methods use api directly.
        TakeAwayModel instance = newInstance();
        TakeAwayModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
        return instance;
    }

    public static TakeAwayModel_Factory create(Provider2 apiProvider) {
        return new TakeAwayModel_Factory(apiProvider);
    }

    public static TakeAwayModel newInstance() {
        return new TakeAwayModel();
    }
}
