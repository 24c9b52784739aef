package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import app.inject.Provider2;

/**
 * Provider of RequestGoodsDetailModel. The Api is passed through the constructor on every get()
 * rather than injected into a field.
 */
public final class RequestGoodsDetailModel_Factory implements Provider2
{
    private final Provider2 mApiProvider;

    private RequestGoodsDetailModel_Factory(Provider2 apiProvider)
    {
        mApiProvider = apiProvider;
    }

    @Override
    public RequestGoodsDetailModel get()
    {
        return newInstance((Api) mApiProvider.get());
    }

    public static RequestGoodsDetailModel_Factory create(Provider2 apiProvider)
    {
        return new RequestGoodsDetailModel_Factory(apiProvider);
    }

    public static RequestGoodsDetailModel newInstance(Api api)
    {
        return new RequestGoodsDetailModel(api);
    }
}
