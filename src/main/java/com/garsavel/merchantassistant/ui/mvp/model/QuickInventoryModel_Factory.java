/*
 * Builds QuickInventoryModel for dependency injection in two steps. The no-argument constructor
 * runs first, and then the Api from the wrapped provider is written into the model through its
 * members injector.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class QuickInventoryModel_Factory implements Provider
{
    private final Provider mApiProvider;

    private QuickInventoryModel_Factory(Provider apiProvider)
    {
        mApiProvider = apiProvider;
    }

    @Override
    public QuickInventoryModel get()
    {
        QuickInventoryModel instance = newInstance();
        // Without this step the model's mApi stays null, because its constructor takes no
        // arguments and sets nothing.
        QuickInventoryModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
        return instance;
    }

    public static QuickInventoryModel_Factory create(Provider apiProvider)
    {
        return new QuickInventoryModel_Factory(apiProvider);
    }

    public static QuickInventoryModel newInstance()
    {
        return new QuickInventoryModel();
    }
}
