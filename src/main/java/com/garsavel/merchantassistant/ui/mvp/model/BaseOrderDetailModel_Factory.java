package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class BaseOrderDetailModel_Factory implements lg.d_2 {
  private final lg.d_2 apiProvider;

  private final lg.d_2 dbManagerProvider;

  private BaseOrderDetailModel_Factory(lg.d_2 apiProvider,
      lg.d_2 dbManagerProvider) {
    this.apiProvider = apiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public BaseOrderDetailModel get() {
    BaseOrderDetailModel instance = newInstance();
    BaseOrderDetailModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
    BaseOrderDetailModel_MembersInjector.injectDbManager(instance, (DBManager) dbManagerProvider.get());
    return instance;
  }

  public static BaseOrderDetailModel_Factory create(lg.d_2 apiProvider,
      lg.d_2 dbManagerProvider) {
    return new BaseOrderDetailModel_Factory(apiProvider, dbManagerProvider);
  }

  public static BaseOrderDetailModel newInstance() {
    return new BaseOrderDetailModel();
  }
}
