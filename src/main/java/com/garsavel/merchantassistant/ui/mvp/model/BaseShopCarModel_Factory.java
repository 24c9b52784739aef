/*
 * Dagger provider for BaseShopCarModel: get() builds it with the no-argument newInstance and then
 * assigns mDBManager and mApi through BaseShopCarModel_MembersInjector. Each call pulls new values
 * from the two wrapped providers.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class BaseShopCarModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mDBManagerProvider;

  private final javax.inject.Provider mApiProvider;

  private BaseShopCarModel_Factory(javax.inject.Provider mDBManagerProvider,
      javax.inject.Provider mApiProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BaseShopCarModel get() {
    BaseShopCarModel instance = newInstance();
    // The DB manager is set before the Api, the same order
    // BaseShopCarModel_MembersInjector.injectMembers uses, and a provider returning the wrong type
    // fails at these casts.
    BaseShopCarModel_MembersInjector.injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
    BaseShopCarModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static BaseShopCarModel_Factory create(javax.inject.Provider mDBManagerProvider,
      javax.inject.Provider mApiProvider) {
    return new BaseShopCarModel_Factory(mDBManagerProvider, mApiProvider);
  }

  public static BaseShopCarModel newInstance() {
    return new BaseShopCarModel();
  }
}
