package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class BaseOrderDetailModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 apiProvider;

  private final lg.d_2 dbManagerProvider;

  private BaseOrderDetailModel_MembersInjector(lg.d_2 apiProvider,
      lg.d_2 dbManagerProvider) {
    this.apiProvider = apiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((BaseOrderDetailModel) instance);
  }

  public void injectMembers(BaseOrderDetailModel instance) {
    injectApi(instance, (Api) apiProvider.get());
    injectDbManager(instance, (DBManager) dbManagerProvider.get());
  }

  public static bg.a_2 create(lg.d_2 apiProvider,
      lg.d_2 dbManagerProvider) {
    return new BaseOrderDetailModel_MembersInjector(apiProvider, dbManagerProvider);
  }

  public static void injectApi(BaseOrderDetailModel instance, Api api) {
    instance.api = api;
  }

  public static void injectDbManager(BaseOrderDetailModel instance,
      DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
