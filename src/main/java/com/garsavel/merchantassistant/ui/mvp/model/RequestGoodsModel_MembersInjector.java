package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import app.inject.Provider2;
import bg.a_2;

/**
 * Sets mApi on an existing RequestGoodsModel. The provider is called again on each injection.
 */
public final class RequestGoodsModel_MembersInjector implements a_2
{
    private final Provider2 mApiProvider;

    private RequestGoodsModel_MembersInjector(Provider2 mApiProvider)
    {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public void injectMembers(Object instance)
    {
        // Objects that are not a RequestGoodsModel fail this cast with ClassCastException.
        injectMembers((RequestGoodsModel) instance);
    }

    public void injectMembers(RequestGoodsModel instance)
    {
        injectMApi(instance, (Api) mApiProvider.get());
    }

    public static a_2 create(Provider2 mApiProvider)
    {
        return new RequestGoodsModel_MembersInjector(mApiProvider);
    }

    public static void injectMApi(RequestGoodsModel instance, Api mApi)
    {
        instance.mApi = mApi;
    }
}
