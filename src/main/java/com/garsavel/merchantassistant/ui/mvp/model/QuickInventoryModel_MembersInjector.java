package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import app.inject.Provider2;
import bg.a_2;

/**
 * Sets mApi on an existing QuickInventoryModel. The provider is called again on every injection.
 */
public final class QuickInventoryModel_MembersInjector implements a_2
{
    private final Provider2 mApiProvider;

    private QuickInventoryModel_MembersInjector(Provider2 mApiProvider)
    {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public void injectMembers(Object instance)
    {
        // Any object that is not a QuickInventoryModel fails this cast with ClassCastException.
        injectMembers((QuickInventoryModel) instance);
    }

    public void injectMembers(QuickInventoryModel instance)
    {
        injectMApi(instance, (Api) mApiProvider.get());
    }

    public static a_2 create(Provider2 mApiProvider)
    {
        return new QuickInventoryModel_MembersInjector(mApiProvider);
    }

    public static void injectMApi(QuickInventoryModel instance, Api mApi)
    {
        instance.mApi = mApi;
    }
}
