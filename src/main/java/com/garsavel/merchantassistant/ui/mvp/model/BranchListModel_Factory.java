/*
 * Dagger provider for BranchListModel: each get() constructs a model with the no-argument
 * constructor and then sets its mApi through BranchListModel_MembersInjector, using a fresh value
 * from the wrapped provider.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BranchListModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private BranchListModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BranchListModel get() {
    BranchListModel instance = newInstance();
    // Injection finishes before the instance is returned, so models obtained from this factory
    // never have mApi unset.
    BranchListModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static BranchListModel_Factory create(javax.inject.Provider mApiProvider) {
    return new BranchListModel_Factory(mApiProvider);
  }

  public static BranchListModel newInstance() {
    return new BranchListModel();
  }
}
