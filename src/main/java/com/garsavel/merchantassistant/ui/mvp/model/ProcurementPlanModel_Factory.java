/*
 * Supplies ProcurementPlanModel instances by calling the no-argument constructor and then writing
 * mApi through ProcurementPlanModel_MembersInjector.injectMApi, with a fresh value from the
 * provider. A model taken straight from newInstance has a null mApi until something injects it.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementPlanModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private ProcurementPlanModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static ProcurementPlanModel_Factory create(javax.inject.Provider mApiProvider) {
    return new ProcurementPlanModel_Factory(mApiProvider);
  }

  public static ProcurementPlanModel newInstance() {
    return new ProcurementPlanModel();
  }

  @Override
  public ProcurementPlanModel get() {
    ProcurementPlanModel instance = newInstance();
    ProcurementPlanModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
