package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import app.inject.Provider2;

public final class QuickInventoryModel_Factory implements Provider2
{
    private final Provider2 mApiProvider;

    private QuickInventoryModel_Factory(Provider2 apiProvider)
    {
        mApiProvider = apiProvider;
    }

    @Override
    public QuickInventoryModel get()
    {
        // The model is created without an Api and only gets one from the injector call below.
        // Returning it before that step would leave mApi null.
        QuickInventoryModel instance = newInstance();
        QuickInventoryModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
        return instance;
    }

    public static QuickInventoryModel_Factory create(Provider2 apiProvider)
    {
        return new QuickInventoryModel_Factory(apiProvider);
    }

    public static QuickInventoryModel newInstance()
    {
        return new QuickInventoryModel();
    }
}
