/*
 * Dagger provider for BranchModel that constructs the model with no arguments and then
 * field-injects mApi via BranchModel_MembersInjector. It fetches the Api from the wrapped provider
 * on each get().
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BranchModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private BranchModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BranchModel get() {
    BranchModel instance = newInstance();
    // The cast throws ClassCastException if the provider yields something other than an Api.
    BranchModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static BranchModel_Factory create(javax.inject.Provider mApiProvider) {
    return new BranchModel_Factory(mApiProvider);
  }

  public static BranchModel newInstance() {
    return new BranchModel();
  }
}
