package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import app.inject.Provider2;
import bg.a_2;

/**
 * Assigns mApi on an existing SaleSaleCollectionModel and calls the provider on each injection.
 * Objects of any other type fail the cast in injectMembers(Object).
 */
public final class SaleSaleCollectionModel_MembersInjector implements a_2
{
    private final Provider2 mApiProvider;

    private SaleSaleCollectionModel_MembersInjector(Provider2 mApiProvider)
    {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public void injectMembers(Object instance)
    {
        injectMembers((SaleSaleCollectionModel) instance);
    }

    public void injectMembers(SaleSaleCollectionModel instance)
    {
        injectMApi(instance, (Api) mApiProvider.get());
    }

    public static a_2 create(Provider2 mApiProvider)
    {
        return new SaleSaleCollectionModel_MembersInjector(mApiProvider);
    }

    public static void injectMApi(SaleSaleCollectionModel instance, Api mApi)
    {
        instance.mApi = mApi;
    }
}
