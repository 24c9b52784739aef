/*
 * Fills the api field of an existing SaleModel. The instance methods pull the Api from the wrapped
 * provider, and the static injectApi sets a given Api and is also used by SaleModel_Factory.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SaleModel_MembersInjector implements MembersInjector
{
    private final Provider apiProvider;

    private SaleModel_MembersInjector(Provider apiProvider)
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

    public static MembersInjector create(Provider apiProvider)
    {
        return new SaleModel_MembersInjector(apiProvider);
    }

    public static void injectApi(SaleModel instance, Api api)
    {
        // This is a direct field write, so it depends on api staying non-private in this package.
        instance.api = api;
    }
}
