package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class GoodsListModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mDBManagerProvider;

  private final lg.d_2 mApiProvider;

  private GoodsListModel_MembersInjector(
      lg.d_2 mDBManagerProvider, lg.d_2 mApiProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  /**
   * Casts the argument, so any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((GoodsListModel) instance);
  }

  public void injectMembers(GoodsListModel instance) {
    // The fields live in BaseShopCarModel, so the work is delegated to its injector; this class
    // only adds the GoodsListModel cast.
    BaseShopCarModel_MembersInjector.injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
    BaseShopCarModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
  }

  public static bg.a_2 create(
      lg.d_2 mDBManagerProvider, lg.d_2 mApiProvider) {
    return new GoodsListModel_MembersInjector(mDBManagerProvider, mApiProvider);
  }
}
