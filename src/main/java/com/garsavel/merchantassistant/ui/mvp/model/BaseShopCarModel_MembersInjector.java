/*
 * Assigns a DBManager and an Api to an existing BaseShopCarModel. injectMembers pulls both from
 * its providers and delegates to the static setters that BaseShopCarModel_Factory also uses.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class BaseShopCarModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mDBManagerProvider;

  private final javax.inject.Provider mApiProvider;

  private BaseShopCarModel_MembersInjector(javax.inject.Provider mDBManagerProvider,
      javax.inject.Provider mApiProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    // Casts the untyped argument so the raw dagger.MembersInjector entry point reaches the typed
    // overload, and other types throw ClassCastException.
    injectMembers((BaseShopCarModel) instance);
  }

  public void injectMembers(BaseShopCarModel instance) {
    injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static dagger.MembersInjector create(javax.inject.Provider mDBManagerProvider,
      javax.inject.Provider mApiProvider) {
    return new BaseShopCarModel_MembersInjector(mDBManagerProvider, mApiProvider);
  }

  public static void injectMDBManager(BaseShopCarModel instance,
      DBManager mDBManager) {
    // The field is written directly, which needs mDBManager and mApi to be accessible from this
    // package.
    instance.mDBManager = mDBManager;
  }

  public static void injectMApi(BaseShopCarModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
