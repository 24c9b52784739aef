/*
 * Builds WholeSaleOrdersDetailModel by field injection, because its constructor takes no
 * arguments. get() runs newInstance and then sets mApi and dbManager through
 * WholeSaleOrdersDetailModel_MembersInjector, drawing one value from each provider. create takes
 * the Api provider first and the DBManager provider second, in the same order the fields are
 * stored.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class WholeSaleOrdersDetailModel_Factory implements javax.inject.Provider<WholeSaleOrdersDetailModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private final javax.inject.Provider<DBManager> dbManagerProvider;

  private WholeSaleOrdersDetailModel_Factory(
      javax.inject.Provider<Api> mApiProvider, javax.inject.Provider<DBManager> dbManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public WholeSaleOrdersDetailModel get() {
    // Each get() returns a new instance, and it is ready for the model's methods only after both
    // injections below have run.
    WholeSaleOrdersDetailModel instance = newInstance();
    WholeSaleOrdersDetailModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    WholeSaleOrdersDetailModel_MembersInjector.injectDbManager(instance, dbManagerProvider.get());
    return instance;
  }

  public static WholeSaleOrdersDetailModel_Factory create(
      javax.inject.Provider<Api> mApiProvider, javax.inject.Provider<DBManager> dbManagerProvider) {
    return new WholeSaleOrdersDetailModel_Factory(mApiProvider, dbManagerProvider);
  }

  public static WholeSaleOrdersDetailModel newInstance() {
    return new WholeSaleOrdersDetailModel();
  }
}
