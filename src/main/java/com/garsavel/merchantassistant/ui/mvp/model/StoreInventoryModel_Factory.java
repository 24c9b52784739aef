/*
 * Provider for StoreInventoryModel, which takes no constructor arguments. get() therefore builds
 * the model first and then sets its mApi field through StoreInventoryModel_MembersInjector. The
 * Api is requested from mApiProvider on every get().
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class StoreInventoryModel_Factory implements Provider {
    private final Provider mApiProvider;

    private StoreInventoryModel_Factory(Provider mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public StoreInventoryModel get() {
        StoreInventoryModel instance = newInstance();
        StoreInventoryModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
        return instance;
    }

    public static StoreInventoryModel_Factory create(Provider mApiProvider) {
        return new StoreInventoryModel_Factory(mApiProvider);
    }

    public static StoreInventoryModel newInstance() {
        return new StoreInventoryModel();
    }
}
