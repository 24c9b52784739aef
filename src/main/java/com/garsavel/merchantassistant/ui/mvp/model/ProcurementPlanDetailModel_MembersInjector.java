/*
 * Sets mApi on an existing ProcurementPlanDetailModel from the held provider, which is queried
 * again on every injectMembers call. The Object overload casts and forwards to the typed one. The
 * static injectMApi is the only place that writes the field and is shared with the factory's get.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementPlanDetailModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private ProcurementPlanDetailModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new ProcurementPlanDetailModel_MembersInjector(mApiProvider);
  }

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
