/*
 * Sets the DBManager and Api fields of an existing GoodsListModel; both belong to
 * BaseShopCarModel, so injectMembers delegates to BaseShopCarModel_MembersInjector with a fresh
 * value from each provider. The database manager is set before the Api, the same order the factory
 * uses, and the Object overload casts to GoodsListModel first.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class GoodsListModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mDBManagerProvider;

  private final javax.inject.Provider mApiProvider;

  private GoodsListModel_MembersInjector(
      javax.inject.Provider mDBManagerProvider, javax.inject.Provider mApiProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((GoodsListModel) instance);
  }

  public void injectMembers(GoodsListModel instance) {
    BaseShopCarModel_MembersInjector.injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
    BaseShopCarModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider mDBManagerProvider, javax.inject.Provider mApiProvider) {
    return new GoodsListModel_MembersInjector(mDBManagerProvider, mApiProvider);
  }
}
