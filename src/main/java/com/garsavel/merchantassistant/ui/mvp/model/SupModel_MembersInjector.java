package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import injector.MembersInjector;
import provider.Provider2;

public final class SupModel_MembersInjector implements MembersInjector {
    private final Provider2 mApiProvider;

    private SupModel_MembersInjector(Provider2 mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    /**
     * Casts to SupModel, so any other type throws ClassCastException; injecting again replaces the
     * previous mApi.
     */
    public void injectMembers(Object instance) {
        injectMembers((SupModel) instance);
    }

    public void injectMembers(SupModel instance) {
        injectMApi(instance, (Api) mApiProvider.get());
    }

    public static MembersInjector create(Provider2 mApiProvider) {
        return new SupModel_MembersInjector(mApiProvider);
    }

    public static void injectMApi(SupModel instance, Api mApi) {
        instance.mApi = mApi;
    }
}
