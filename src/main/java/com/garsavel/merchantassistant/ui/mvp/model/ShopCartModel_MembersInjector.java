/*
 * Sets the DBManager and Api fields that a ShopCartModel gets from BaseShopCarModel, by delegating
 * to that injector's static setters. It acts on an instance that already exists and constructs
 * nothing. For that reason ShopCartModel_Factory makes the same two calls itself after building
 * the model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShopCartModel_MembersInjector implements MembersInjector {
    private final Provider mDBManagerProvider;
    private final Provider mApiProvider;

    private ShopCartModel_MembersInjector(Provider mDBManagerProvider,
            Provider mApiProvider) {
        this.mDBManagerProvider = mDBManagerProvider;
        this.mApiProvider = mApiProvider;
    }

    /**
     * Untyped entry point from the MembersInjector interface; anything other than a ShopCartModel
     * fails the cast with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((ShopCartModel) instance);
    }

    public void injectMembers(ShopCartModel instance) {
        BaseShopCarModel_MembersInjector.injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
        BaseShopCarModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    }

    public static MembersInjector create(
            Provider mDBManagerProvider,
            Provider mApiProvider) {
        return new ShopCartModel_MembersInjector(mDBManagerProvider, mApiProvider);
    }
}
