/*
 * Fills the mApi field of an existing ProcurementPlanModel, taking a value from the provider on
 * every injectMembers call. The untyped overload casts its argument and delegates. The static
 * injectMApi, which the factory also calls, writes the field directly and replaces any earlier
 * value.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class ProcurementPlanModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private ProcurementPlanModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new ProcurementPlanModel_MembersInjector(mApiProvider);
  }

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
