/*
 * Provider for TakeAwayModel: get() builds the model with its no-argument constructor, then
 * injects the Api into its api field via TakeAwayModel_MembersInjector. The Api is fetched from
 * apiProvider on each call, so every get() returns a new model with api set.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class TakeAwayModel_Factory implements Provider {
    private final Provider apiProvider;

    private TakeAwayModel_Factory(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public TakeAwayModel get() {
        TakeAwayModel instance = newInstance();
        TakeAwayModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
        return instance;
    }

    public static TakeAwayModel_Factory create(Provider apiProvider) {
        return new TakeAwayModel_Factory(apiProvider);
    }

    public static TakeAwayModel newInstance() {
        return new TakeAwayModel();
    }
}
