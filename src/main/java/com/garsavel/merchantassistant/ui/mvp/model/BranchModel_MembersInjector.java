/*
 * Sets mApi on an existing BranchModel. The injectMembers overloads take an Api from the provider
 * and pass it to the static injectMApi, which BranchModel_Factory also calls.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BranchModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private BranchModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    // Casts so the raw interface method can reach the typed overload, and other types throw
    // ClassCastException.
    injectMembers((BranchModel) instance);
  }

  public void injectMembers(BranchModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new BranchModel_MembersInjector(mApiProvider);
  }

  public static void injectMApi(BranchModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
