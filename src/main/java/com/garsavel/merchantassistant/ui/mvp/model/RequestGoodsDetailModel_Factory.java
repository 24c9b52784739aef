/*
 * Supplies RequestGoodsDetailModel instances for dependency injection. Each get call passes a
 * fresh Api from the wrapped provider to the model's constructor, and newInstance builds a model
 * from an Api the caller already holds.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class RequestGoodsDetailModel_Factory implements Provider
{
    private final Provider mApiProvider;

    private RequestGoodsDetailModel_Factory(Provider apiProvider)
    {
        mApiProvider = apiProvider;
    }

    @Override
    public RequestGoodsDetailModel get()
    {
        // The provider is untyped, so a provider that yields anything other than an Api fails on
        // this cast.
        return newInstance((Api) mApiProvider.get());
    }

    public static RequestGoodsDetailModel_Factory create(Provider apiProvider)
    {
        return new RequestGoodsDetailModel_Factory(apiProvider);
    }

    public static RequestGoodsDetailModel newInstance(Api api)
    {
        return new RequestGoodsDetailModel(api);
    }
}
