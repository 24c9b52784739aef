/*
 * Builds SaleModel for dependency injection. It runs the no-argument constructor and then writes
 * the Api from the wrapped provider into the model through its members injector.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class SaleModel_Factory implements Provider
{
    private final Provider apiProvider;

    private SaleModel_Factory(Provider apiProvider)
    {
        this.apiProvider = apiProvider;
    }

    @Override
    public SaleModel get()
    {
        SaleModel instance = newInstance();
        // Without this step the model's api field stays null, and every Api-backed call on the
        // model would throw.
        SaleModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
        return instance;
    }

    public static SaleModel_Factory create(Provider apiProvider)
    {
        return new SaleModel_Factory(apiProvider);
    }

    public static SaleModel newInstance()
    {
        return new SaleModel();
    }
}
