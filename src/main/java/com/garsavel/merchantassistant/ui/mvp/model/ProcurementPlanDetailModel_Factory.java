package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementPlanDetailModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private ProcurementPlanDetailModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static ProcurementPlanDetailModel_Factory create(lg.d_2 mApiProvider) {
    return new ProcurementPlanDetailModel_Factory(mApiProvider);
  }

  public static ProcurementPlanDetailModel newInstance() {
    // The result still has mApi set to null, and the caller must inject it.
    return new ProcurementPlanDetailModel();
  }

  @Override
  public ProcurementPlanDetailModel get() {
    ProcurementPlanDetailModel instance = newInstance();
    ProcurementPlanDetailModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
