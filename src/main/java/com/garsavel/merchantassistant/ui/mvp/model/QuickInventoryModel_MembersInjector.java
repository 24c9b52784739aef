/*
 * Fills the Api field of an existing QuickInventoryModel. The instance methods pull the Api from
 * the wrapped provider, and the static injectMApi sets a given Api and is also used by the model
 * factory.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class QuickInventoryModel_MembersInjector implements MembersInjector
{
    private final Provider mApiProvider;

    private QuickInventoryModel_MembersInjector(Provider mApiProvider)
    {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public void injectMembers(Object instance)
    {
        // The MembersInjector contract passes a plain Object, so any instance that is not a
        // QuickInventoryModel throws ClassCastException here.
        injectMembers((QuickInventoryModel) instance);
    }

    public void injectMembers(QuickInventoryModel instance)
    {
        injectMApi(instance, (Api) mApiProvider.get());
    }

    public static MembersInjector create(Provider mApiProvider)
    {
        return new QuickInventoryModel_MembersInjector(mApiProvider);
    }

    public static void injectMApi(QuickInventoryModel instance, Api mApi)
    {
        // This is a direct field write, so it only works while mApi is not private and sits in the
        // same package.
        instance.mApi = mApi;
    }
}
