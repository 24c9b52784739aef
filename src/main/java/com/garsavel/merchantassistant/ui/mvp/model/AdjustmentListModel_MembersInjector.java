/*
 * Injects the Api into an existing AdjustmentListModel. Both injectMembers overloads pull an Api
 * from the provider and delegate to the static injectMApi, which AdjustmentListModel_Factory also
 * calls directly.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class AdjustmentListModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private AdjustmentListModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    // The cast lets the raw MembersInjector interface reach the typed overload, and any other
    // argument type throws ClassCastException.
    injectMembers((AdjustmentListModel) instance);
  }

  public void injectMembers(AdjustmentListModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new AdjustmentListModel_MembersInjector(mApiProvider);
  }

  public static void injectMApi(AdjustmentListModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
