package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

/**
 * Each get call reads both providers once and builds a separate model.
 */
public final class WholeSaleOrdersDetailModel_Factory implements lg.d_2<WholeSaleOrdersDetailModel> {
  private final lg.d_2<Api> mApiProvider;

  private final lg.d_2<DBManager> dbManagerProvider;

  private WholeSaleOrdersDetailModel_Factory(
      lg.d_2<Api> mApiProvider, lg.d_2<DBManager> dbManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public WholeSaleOrdersDetailModel get() {
    // mApi is injected before dbManager. Both go in after the no-argument constructor, so neither
    // field is available during construction.
    WholeSaleOrdersDetailModel instance = newInstance();
    WholeSaleOrdersDetailModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    WholeSaleOrdersDetailModel_MembersInjector.injectDbManager(instance, dbManagerProvider.get());
    return instance;
  }

  public static WholeSaleOrdersDetailModel_Factory create(
      lg.d_2<Api> mApiProvider, lg.d_2<DBManager> dbManagerProvider) {
    return new WholeSaleOrdersDetailModel_Factory(mApiProvider, dbManagerProvider);
  }

  public static WholeSaleOrdersDetailModel newInstance() {
    return new WholeSaleOrdersDetailModel();
  }
}
