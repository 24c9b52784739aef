/*
 * Builds RequestGoodsModel for dependency injection. It runs the no-argument constructor and then
 * writes the Api from the wrapped provider into the model through its members injector.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class RequestGoodsModel_Factory implements Provider
{
    private final Provider mApiProvider;

    private RequestGoodsModel_Factory(Provider apiProvider)
    {
        mApiProvider = apiProvider;
    }

    @Override
    public RequestGoodsModel get()
    {
        RequestGoodsModel instance = newInstance();
        // Skipping this step leaves mApi null, so getOrderData would throw NullPointerException.
        RequestGoodsModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
        return instance;
    }

    public static RequestGoodsModel_Factory create(Provider apiProvider)
    {
        return new RequestGoodsModel_Factory(apiProvider);
    }

    public static RequestGoodsModel newInstance()
    {
        return new RequestGoodsModel();
    }
}
