package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementOrderDetailModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 dbManagerProvider;
  private final lg.d_2 mApiProvider;

  private ProcurementOrderDetailModel_MembersInjector(lg.d_2 dbManagerProvider, lg.d_2 mApiProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  public static bg.a_2 create(lg.d_2 dbManagerProvider, lg.d_2 mApiProvider) {
    return new ProcurementOrderDetailModel_MembersInjector(dbManagerProvider, mApiProvider);
  }

  /**
   * Passing any other type makes the cast throw ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ProcurementOrderDetailModel) instance);
  }

  /**
   * Each call asks both providers again and overwrites whatever the fields held before.
   */
  public void injectMembers(ProcurementOrderDetailModel instance) {
    injectDbManager(instance, (DBManager) dbManagerProvider.get());
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectDbManager(ProcurementOrderDetailModel instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }

  public static void injectMApi(ProcurementOrderDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
