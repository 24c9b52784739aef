package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementPlanModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private ProcurementPlanModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new ProcurementPlanModel_MembersInjector(mApiProvider);
  }

  /**
   * Any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ProcurementPlanModel) instance);
  }

  public void injectMembers(ProcurementPlanModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(ProcurementPlanModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
