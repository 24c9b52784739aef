/*
 * Fills the Api field of an existing RequestGoodsModel. The instance methods pull the Api from the
 * wrapped provider, and the static injectMApi sets a given Api and is also used by the model
 * factory.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class RequestGoodsModel_MembersInjector implements MembersInjector
{
    private final Provider mApiProvider;

    private RequestGoodsModel_MembersInjector(Provider mApiProvider)
    {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public void injectMembers(Object instance)
    {
        // The interface passes Object, so an instance of any other type throws ClassCastException
        // on this cast.
        injectMembers((RequestGoodsModel) instance);
    }

    public void injectMembers(RequestGoodsModel instance)
    {
        injectMApi(instance, (Api) mApiProvider.get());
    }

    public static MembersInjector create(Provider mApiProvider)
    {
        return new RequestGoodsModel_MembersInjector(mApiProvider);
    }

    public static void injectMApi(RequestGoodsModel instance, Api mApi)
    {
        // This is a direct field write, which needs mApi to stay non-private and in this package.
        instance.mApi = mApi;
    }
}
