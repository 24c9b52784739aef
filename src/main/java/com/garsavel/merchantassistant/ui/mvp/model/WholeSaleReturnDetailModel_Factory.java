/*
 * Acts as the injection provider for WholeSaleReturnDetailModel. get constructs a new model, then
 * sets its api and dbManager fields through the members injector's static setters, in that order.
 * Each call therefore yields a separate object holding values taken from both providers at that
 * moment.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;
import javax.inject.Provider;

public final class WholeSaleReturnDetailModel_Factory implements Provider<WholeSaleReturnDetailModel> {
  private final Provider<Api> apiProvider;

  private final Provider<DBManager> dbManagerProvider;

  private WholeSaleReturnDetailModel_Factory(Provider<Api> apiProvider,
      Provider<DBManager> dbManagerProvider) {
    this.apiProvider = apiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public WholeSaleReturnDetailModel get() {
    // The model has no constructor parameters, so both dependencies can only arrive through the
    // field setters below.
    WholeSaleReturnDetailModel instance = newInstance();
    WholeSaleReturnDetailModel_MembersInjector.injectApi(instance, apiProvider.get());
    WholeSaleReturnDetailModel_MembersInjector.injectDbManager(instance, dbManagerProvider.get());
    return instance;
  }

  public static WholeSaleReturnDetailModel_Factory create(Provider<Api> apiProvider,
      Provider<DBManager> dbManagerProvider) {
    return new WholeSaleReturnDetailModel_Factory(apiProvider, dbManagerProvider);
  }

  /**
   * Returns a model with both fields unset; callers that use it directly must inject them before
   * calling any api method.
   */
  public static WholeSaleReturnDetailModel newInstance() {
    return new WholeSaleReturnDetailModel();
  }
}
