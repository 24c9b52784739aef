/*
 * Builds a ShopCartModel in two steps: the constructor takes one DBManager, then the
 * BaseShopCarModel injector sets the mDBManager and mApi fields. The model therefore receives a
 * DBManager twice, once from dbManagerProvider and once from mDBManagerProvider. Each of those
 * Providers is queried separately on every get().
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class ShopCartModel_Factory implements Provider {
    private final Provider dbManagerProvider;
    private final Provider mDBManagerProvider;
    private final Provider mApiProvider;

    private ShopCartModel_Factory(Provider dbManagerProvider,
            Provider mDBManagerProvider,
            Provider mApiProvider) {
        this.dbManagerProvider = dbManagerProvider;
        this.mDBManagerProvider = mDBManagerProvider;
        this.mApiProvider = mApiProvider;
    }

    @Override
    public ShopCartModel get() {
        // Field injection can only follow construction, so the fields are set once the instance
        // exists, and get() returns a model with all three dependencies in place.
        ShopCartModel instance = newInstance((DBManager) dbManagerProvider.get());
        BaseShopCarModel_MembersInjector.injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
        BaseShopCarModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
        return instance;
    }

    public static ShopCartModel_Factory create(
            Provider dbManagerProvider,
            Provider mDBManagerProvider,
            Provider mApiProvider) {
        return new ShopCartModel_Factory(dbManagerProvider, mDBManagerProvider, mApiProvider);
    }

    public static ShopCartModel newInstance(DBManager dbManager) {
        return new ShopCartModel(dbManager);
    }
}
