package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import app.inject.Provider2;
import bg.a_2;

/**
 * Sets the api field on an existing SaleModel. Objects of any other type fail the cast in
 * injectMembers(Object).
 */
public final class SaleModel_MembersInjector implements a_2
{
    private final Provider2 apiProvider;

    private SaleModel_MembersInjector(Provider2 apiProvider)
    {
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(Object instance)
    {
        injectMembers((SaleModel) instance);
    }

    public void injectMembers(SaleModel instance)
    {
        injectApi(instance, (Api) apiProvider.get());
    }

    public static a_2 create(Provider2 apiProvider)
    {
        return new SaleModel_MembersInjector(apiProvider);
    }

    public static void injectApi(SaleModel instance, Api api)
    {
        instance.api = api;
    }
}
