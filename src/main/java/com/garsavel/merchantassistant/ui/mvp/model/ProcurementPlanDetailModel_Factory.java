/*
 * Supplies ProcurementPlanDetailModel instances. get builds one with the no-argument constructor,
 * then asks mApiProvider for an Api and sets it through the members injector's static injectMApi.
 * A model from newInstance alone still has a null mApi, so callers must inject it before use.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementPlanDetailModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private ProcurementPlanDetailModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static ProcurementPlanDetailModel_Factory create(javax.inject.Provider mApiProvider) {
    return new ProcurementPlanDetailModel_Factory(mApiProvider);
  }

  public static ProcurementPlanDetailModel newInstance() {
    return new ProcurementPlanDetailModel();
  }

  @Override
  public ProcurementPlanDetailModel get() {
    ProcurementPlanDetailModel instance = newInstance();
    ProcurementPlanDetailModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
