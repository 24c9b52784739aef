/*
 * Fills the Api and DBManager fields of an already constructed WholeSaleOrdersDetailModel as a
 * Dagger MembersInjector. The static inject methods each write one field and can be called by
 * other code on their own. injectMembers calls them in order, Api first and then DBManager, and
 * asks each stored provider for a value at the moment of the call.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WholeSaleOrdersDetailModel_MembersInjector implements MembersInjector<WholeSaleOrdersDetailModel> {
  private final Provider<Api> mApiProvider;

  private final Provider<DBManager> dbManagerProvider;

  /**
   * Private, so instances are made only through create.
   */
  private WholeSaleOrdersDetailModel_MembersInjector(Provider<Api> mApiProvider, Provider<DBManager> dbManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static MembersInjector<WholeSaleOrdersDetailModel> create(Provider<Api> mApiProvider, Provider<DBManager> dbManagerProvider) {
    return new WholeSaleOrdersDetailModel_MembersInjector(mApiProvider, dbManagerProvider);
  }

  @Override
  public void injectMembers(WholeSaleOrdersDetailModel instance) {
    injectMApi(instance, mApiProvider.get());
    injectDbManager(instance, dbManagerProvider.get());
  }

  public static void injectMApi(WholeSaleOrdersDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }

  public static void injectDbManager(WholeSaleOrdersDetailModel instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
