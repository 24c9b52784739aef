/*
 * Builds SaleSaleCollectionModel for dependency injection. It runs the no-argument constructor and
 * then writes the Api from the wrapped provider into the model through its members injector.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class SaleSaleCollectionModel_Factory implements Provider
{
    private final Provider mApiProvider;

    private SaleSaleCollectionModel_Factory(Provider apiProvider)
    {
        mApiProvider = apiProvider;
    }

    @Override
    public SaleSaleCollectionModel get()
    {
        SaleSaleCollectionModel instance = newInstance();
        // The model's constructor sets nothing, so this injection is what makes mApi usable and
        // leaving it out leaves the field null.
        SaleSaleCollectionModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
        return instance;
    }

    public static SaleSaleCollectionModel_Factory create(Provider apiProvider)
    {
        return new SaleSaleCollectionModel_Factory(apiProvider);
    }

    public static SaleSaleCollectionModel newInstance()
    {
        return new SaleSaleCollectionModel();
    }
}
