package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class GoodsListModel_Factory implements lg.d_2 {
  private final lg.d_2 mDBManagerProvider;

  private final lg.d_2 mApiProvider;

  private GoodsListModel_Factory(
      lg.d_2 mDBManagerProvider, lg.d_2 mApiProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public GoodsListModel get() {
    // Both injected fields belong to BaseShopCarModel, so its injector fills them; GoodsListModel
    // declares no injected fields of its own.
    GoodsListModel instance = newInstance();
    BaseShopCarModel_MembersInjector.injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
    BaseShopCarModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static GoodsListModel_Factory create(
      lg.d_2 mDBManagerProvider, lg.d_2 mApiProvider) {
    return new GoodsListModel_Factory(mDBManagerProvider, mApiProvider);
  }

  public static GoodsListModel newInstance() {
    return new GoodsListModel();
  }
}
