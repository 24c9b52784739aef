/*
 * Fills the api and dbManager fields of an existing WholeSaleReturnDetailModel as a Dagger
 * MembersInjector. injectMembers asks each stored provider for a value on every call and sets api
 * before dbManager. The static setters each write one field, and the factory calls them directly
 * right after it constructs a model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WholeSaleReturnDetailModel_MembersInjector implements MembersInjector<WholeSaleReturnDetailModel> {
  private final Provider<Api> apiProvider;

  private final Provider<DBManager> dbManagerProvider;

  /**
   * Private; create is the only way to obtain an injector.
   */
  private WholeSaleReturnDetailModel_MembersInjector(Provider<Api> apiProvider,
      Provider<DBManager> dbManagerProvider) {
    this.apiProvider = apiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static MembersInjector<WholeSaleReturnDetailModel> create(Provider<Api> apiProvider,
      Provider<DBManager> dbManagerProvider) {
    return new WholeSaleReturnDetailModel_MembersInjector(apiProvider, dbManagerProvider);
  }

  @Override
  public void injectMembers(WholeSaleReturnDetailModel instance) {
    injectApi(instance, apiProvider.get());
    injectDbManager(instance, dbManagerProvider.get());
  }

  public static void injectApi(WholeSaleReturnDetailModel instance, Api api) {
    instance.api = api;
  }

  public static void injectDbManager(WholeSaleReturnDetailModel instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
