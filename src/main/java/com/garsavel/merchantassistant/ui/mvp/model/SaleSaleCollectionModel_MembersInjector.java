/*
 * Fills the Api field of an existing SaleSaleCollectionModel. The instance methods pull the Api
 * from the wrapped provider, and the static injectMApi sets a given Api and is also used by the
 * model factory.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SaleSaleCollectionModel_MembersInjector implements MembersInjector
{
    private final Provider mApiProvider;

    private SaleSaleCollectionModel_MembersInjector(Provider mApiProvider)
    {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public void injectMembers(Object instance)
    {
        // The interface hands over a plain Object, so an instance of the wrong type throws
        // ClassCastException here.
        injectMembers((SaleSaleCollectionModel) instance);
    }

    public void injectMembers(SaleSaleCollectionModel instance)
    {
        injectMApi(instance, (Api) mApiProvider.get());
    }

    public static MembersInjector create(Provider mApiProvider)
    {
        return new SaleSaleCollectionModel_MembersInjector(mApiProvider);
    }

    public static void injectMApi(SaleSaleCollectionModel instance, Api mApi)
    {
        // This is a direct field write, which requires mApi to stay non-private and in this
        // package.
        instance.mApi = mApi;
    }
}
