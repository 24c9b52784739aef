/*
 * Assigns mApi on an existing BreakageDetailModel. injectMembers takes an Api from the provider,
 * and both it and BreakageDetailModel_Factory end in the static injectMApi.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BreakageDetailModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private BreakageDetailModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    // The cast routes the raw interface call to the typed overload and throws ClassCastException
    // for other types.
    injectMembers((BreakageDetailModel) instance);
  }

  public void injectMembers(BreakageDetailModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new BreakageDetailModel_MembersInjector(mApiProvider);
  }

  public static void injectMApi(BreakageDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
