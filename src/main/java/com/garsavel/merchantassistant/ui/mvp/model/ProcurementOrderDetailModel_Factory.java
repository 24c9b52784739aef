package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementOrderDetailModel_Factory implements lg.d_2 {
  private final lg.d_2 dbManagerProvider;
  private final lg.d_2 mApiProvider;

  private ProcurementOrderDetailModel_Factory(lg.d_2 dbManagerProvider, lg.d_2 mApiProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  public static ProcurementOrderDetailModel_Factory create(lg.d_2 dbManagerProvider, lg.d_2 mApiProvider) {
    return new ProcurementOrderDetailModel_Factory(dbManagerProvider, mApiProvider);
  }

  /**
   * The model returned here still has dbManager and mApi set to null, and the caller must inject
   * both before using it.
   */
  public static ProcurementOrderDetailModel newInstance() {
    return new ProcurementOrderDetailModel();
  }

  @Override
  public ProcurementOrderDetailModel get() {
    ProcurementOrderDetailModel instance = newInstance();
    ProcurementOrderDetailModel_MembersInjector.injectDbManager(instance, (DBManager) dbManagerProvider.get());
    ProcurementOrderDetailModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
