package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;
import bg.a_2;
import lg.d_2;

/**
 * Sets api and dbManager on an existing WholeSaleReturnDetailModel. The factory reuses the static
 * inject methods below.
 */
public final class WholeSaleReturnDetailModel_MembersInjector implements a_2<WholeSaleReturnDetailModel> {
  private final d_2<Api> apiProvider;

  private final d_2<DBManager> dbManagerProvider;

  private WholeSaleReturnDetailModel_MembersInjector(d_2<Api> apiProvider,
      d_2<DBManager> dbManagerProvider) {
    this.apiProvider = apiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static a_2<WholeSaleReturnDetailModel> create(d_2<Api> apiProvider,
      d_2<DBManager> dbManagerProvider) {
    return new WholeSaleReturnDetailModel_MembersInjector(apiProvider, dbManagerProvider);
  }

  @Override
  public void injectMembers(WholeSaleReturnDetailModel instance) {
    injectApi(instance, apiProvider.get());
    injectDbManager(instance, dbManagerProvider.get());
  }

  /**
   * Direct field write, so api and dbManager must stay package-visible in the model.
   */
  public static void injectApi(WholeSaleReturnDetailModel instance, Api api) {
    instance.api = api;
  }

  public static void injectDbManager(WholeSaleReturnDetailModel instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
