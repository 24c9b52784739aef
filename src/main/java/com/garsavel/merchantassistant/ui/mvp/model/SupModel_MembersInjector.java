/*
 * Fills the package-private mApi field of a SupModel that already exists. injectMApi performs the
 * assignment and is also called by SupModel_Factory. injectMembers fetches the Api from
 * mApiProvider first, and its Object overload throws ClassCastException for any other type.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupModel_MembersInjector implements MembersInjector {
    private final Provider mApiProvider;

    private SupModel_MembersInjector(Provider mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    public void injectMembers(Object instance) {
        injectMembers((SupModel) instance);
    }

    public void injectMembers(SupModel instance) {
        injectMApi(instance, (Api) mApiProvider.get());
    }

    public static MembersInjector create(Provider mApiProvider) {
        return new SupModel_MembersInjector(mApiProvider);
    }

    public static void injectMApi(SupModel instance, Api mApi) {
        instance.mApi = mApi;
    }
}
