/*
 * Field injector for BaseOrderDetailModel. injectMembers fetches an Api and a DBManager from its
 * providers and assigns them through the static injectApi and injectDbManager, which the factory
 * also calls on new instances.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class BaseOrderDetailModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider dbManagerProvider;

  private BaseOrderDetailModel_MembersInjector(javax.inject.Provider apiProvider,
      javax.inject.Provider dbManagerProvider) {
    this.apiProvider = apiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public void injectMembers(Object instance) {
    // Bridges the raw MembersInjector signature to the typed overload, so an argument that is not
    // a BaseOrderDetailModel throws ClassCastException.
    injectMembers((BaseOrderDetailModel) instance);
  }

  public void injectMembers(BaseOrderDetailModel instance) {
    injectApi(instance, (Api) apiProvider.get());
    injectDbManager(instance, (DBManager) dbManagerProvider.get());
  }

  public static dagger.MembersInjector create(javax.inject.Provider apiProvider,
      javax.inject.Provider dbManagerProvider) {
    return new BaseOrderDetailModel_MembersInjector(apiProvider, dbManagerProvider);
  }

  public static void injectApi(BaseOrderDetailModel instance, Api api) {
    // Direct field assignment works because api and dbManager are package-private and this class
    // sits in the model's package.
    instance.api = api;
  }

  public static void injectDbManager(BaseOrderDetailModel instance,
      DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
