package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class PurchaseReturnDetailModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private final lg.d_2 dbManagerProvider;

  private PurchaseReturnDetailModel_MembersInjector(lg.d_2 mApiProvider,
      lg.d_2 dbManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static bg.a_2 create(lg.d_2 mApiProvider,
      lg.d_2 dbManagerProvider) {
    return new PurchaseReturnDetailModel_MembersInjector(mApiProvider, dbManagerProvider);
  }

  /**
   * Any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((PurchaseReturnDetailModel) instance);
  }

  /**
   * Both providers are asked again on every call, which overwrites the earlier values.
   */
  public void injectMembers(PurchaseReturnDetailModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
    injectDbManager(instance, (DBManager) dbManagerProvider.get());
  }

  public static void injectMApi(PurchaseReturnDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }

  public static void injectDbManager(PurchaseReturnDetailModel instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
