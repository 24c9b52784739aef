package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementPlanDetailModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private ProcurementPlanDetailModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new ProcurementPlanDetailModel_MembersInjector(mApiProvider);
  }

  /**
   * Any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ProcurementPlanDetailModel) instance);
  }

  public void injectMembers(ProcurementPlanDetailModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(ProcurementPlanDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
