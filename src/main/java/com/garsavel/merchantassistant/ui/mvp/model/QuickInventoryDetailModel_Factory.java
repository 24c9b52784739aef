/*
 * Supplies QuickInventoryDetailModel instances for dependency injection. Each get call takes a
 * fresh Api from the wrapped provider and passes it to the model's constructor, while newInstance
 * builds a model from an Api the caller already holds.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class QuickInventoryDetailModel_Factory implements Provider
{
    private final Provider mApiProvider;

    private QuickInventoryDetailModel_Factory(Provider apiProvider)
    {
        mApiProvider = apiProvider;
    }

    @Override
    public QuickInventoryDetailModel get()
    {
        // The provider is untyped, so its result is cast to Api here, and a provider yielding any
        // other type fails with ClassCastException.
        return newInstance((Api) mApiProvider.get());
    }

    public static QuickInventoryDetailModel_Factory create(Provider apiProvider)
    {
        return new QuickInventoryDetailModel_Factory(apiProvider);
    }

    public static QuickInventoryDetailModel newInstance(Api api)
    {
        return new QuickInventoryDetailModel(api);
    }
}
