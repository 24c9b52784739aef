/*
 * Dagger provider for BaseOrderDetailModel: get() constructs the model with no arguments, then
 * sets api and dbManager through the static methods of BaseOrderDetailModel_MembersInjector. Each
 * get() call draws fresh values from both wrapped providers. The constructor is private, so
 * create() is the only way to build the factory.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class BaseOrderDetailModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider dbManagerProvider;

  private BaseOrderDetailModel_Factory(javax.inject.Provider apiProvider,
      javax.inject.Provider dbManagerProvider) {
    this.apiProvider = apiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public BaseOrderDetailModel get() {
    BaseOrderDetailModel instance = newInstance();
    // The Api is injected before the DBManager, and the empty constructor touches neither, so this
    // order has no effect on construction.
    BaseOrderDetailModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
    BaseOrderDetailModel_MembersInjector.injectDbManager(instance, (DBManager) dbManagerProvider.get());
    return instance;
  }

  public static BaseOrderDetailModel_Factory create(javax.inject.Provider apiProvider,
      javax.inject.Provider dbManagerProvider) {
    return new BaseOrderDetailModel_Factory(apiProvider, dbManagerProvider);
  }

  public static BaseOrderDetailModel newInstance() {
    return new BaseOrderDetailModel();
  }
}
