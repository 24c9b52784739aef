package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import app.inject.Provider2;

/**
 * Provider of QuickInventoryDetailModel. Each get() builds a new model around the Api that the
 * wrapped provider supplies at that moment.
 */
public final class QuickInventoryDetailModel_Factory implements Provider2
{
    private final Provider2 mApiProvider;

    private QuickInventoryDetailModel_Factory(Provider2 apiProvider)
    {
        mApiProvider = apiProvider;
    }

    @Override
    public QuickInventoryDetailModel get()
    {
        // The cast assumes the wrapped provider yields an Api. Any other type fails here with
        // ClassCastException.
        return newInstance((Api) mApiProvider.get());
    }

    public static QuickInventoryDetailModel_Factory create(Provider2 apiProvider)
    {
        return new QuickInventoryDetailModel_Factory(apiProvider);
    }

    public static QuickInventoryDetailModel newInstance(Api api)
    {
        return new QuickInventoryDetailModel(api);
    }
}
