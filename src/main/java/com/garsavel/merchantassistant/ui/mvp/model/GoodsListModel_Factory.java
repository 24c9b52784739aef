/*
 * Supplies GoodsListModel instances: get constructs the model, then sets the DBManager and Api
 * fields it inherits from BaseShopCarModel through that class's members injector, taking a value
 * from each provider per call. Both fields are set before the model is returned, so the database
 * manager is in place when getPermissions runs.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class GoodsListModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mDBManagerProvider;

  private final javax.inject.Provider mApiProvider;

  private GoodsListModel_Factory(
      javax.inject.Provider mDBManagerProvider, javax.inject.Provider mApiProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public GoodsListModel get() {
    GoodsListModel instance = newInstance();
    BaseShopCarModel_MembersInjector.injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
    BaseShopCarModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static GoodsListModel_Factory create(
      javax.inject.Provider mDBManagerProvider, javax.inject.Provider mApiProvider) {
    return new GoodsListModel_Factory(mDBManagerProvider, mApiProvider);
  }

  public static GoodsListModel newInstance() {
    return new GoodsListModel();
  }
}
