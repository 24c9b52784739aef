package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class BaseShopCarModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mDBManagerProvider;

  private final lg.d_2 mApiProvider;

  private BaseShopCarModel_MembersInjector(lg.d_2 mDBManagerProvider,
      lg.d_2 mApiProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((BaseShopCarModel) instance);
  }

  public void injectMembers(BaseShopCarModel instance) {
    injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static bg.a_2 create(lg.d_2 mDBManagerProvider,
      lg.d_2 mApiProvider) {
    return new BaseShopCarModel_MembersInjector(mDBManagerProvider, mApiProvider);
  }

  public static void injectMDBManager(BaseShopCarModel instance,
      DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }

  public static void injectMApi(BaseShopCarModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
