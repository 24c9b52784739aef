package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementPlanModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private ProcurementPlanModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static ProcurementPlanModel_Factory create(lg.d_2 mApiProvider) {
    return new ProcurementPlanModel_Factory(mApiProvider);
  }

  public static ProcurementPlanModel newInstance() {
    // mApi is still null at this point.
    return new ProcurementPlanModel();
  }

  @Override
  public ProcurementPlanModel get() {
    ProcurementPlanModel instance = newInstance();
    ProcurementPlanModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
