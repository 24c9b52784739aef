/*
 * Assigns an Api into the package-private mApi field of an existing StoreInventoryModel. The
 * static injectMApi does the assignment and is shared with StoreInventoryModel_Factory. The
 * instance methods fetch an Api from mApiProvider and then call it.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoreInventoryModel_MembersInjector implements MembersInjector {
    private final Provider mApiProvider;

    private StoreInventoryModel_MembersInjector(Provider mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    public void injectMembers(Object instance) {
        injectMembers((StoreInventoryModel) instance);
    }

    public void injectMembers(StoreInventoryModel instance) {
        injectMApi(instance, (Api) mApiProvider.get());
    }

    public static MembersInjector create(Provider mApiProvider) {
        return new StoreInventoryModel_MembersInjector(mApiProvider);
    }

    public static void injectMApi(StoreInventoryModel instance, Api mApi) {
        instance.mApi = mApi;
    }
}
