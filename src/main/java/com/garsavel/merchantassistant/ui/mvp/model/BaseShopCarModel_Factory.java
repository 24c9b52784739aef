package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class BaseShopCarModel_Factory implements lg.d_2 {
  private final lg.d_2 mDBManagerProvider;

  private final lg.d_2 mApiProvider;

  private BaseShopCarModel_Factory(lg.d_2 mDBManagerProvider,
      lg.d_2 mApiProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BaseShopCarModel get() {
    BaseShopCarModel instance = newInstance();
    BaseShopCarModel_MembersInjector.injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
    BaseShopCarModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static BaseShopCarModel_Factory create(lg.d_2 mDBManagerProvider,
      lg.d_2 mApiProvider) {
    return new BaseShopCarModel_Factory(mDBManagerProvider, mApiProvider);
  }

  public static BaseShopCarModel newInstance() {
    return new BaseShopCarModel();
  }
}
