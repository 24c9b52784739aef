/*
 * Field injector for BranchListModel. Both injectMembers overloads end in the static injectMApi,
 * which assigns the package-private mApi and is shared with BranchListModel_Factory.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BranchListModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private BranchListModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    // Casts for the raw interface method, so passing any other type throws ClassCastException.
    injectMembers((BranchListModel) instance);
  }

  public void injectMembers(BranchListModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new BranchListModel_MembersInjector(mApiProvider);
  }

  public static void injectMApi(BranchListModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
