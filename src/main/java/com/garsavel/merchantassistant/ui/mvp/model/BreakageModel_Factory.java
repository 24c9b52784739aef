/*
 * A Provider that builds a BreakageModel in two steps: the model takes no constructor argument, so
 * an Api from the wrapped provider is written into its field afterwards.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BreakageModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private BreakageModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static BreakageModel_Factory create(javax.inject.Provider mApiProvider) {
    return new BreakageModel_Factory(mApiProvider);
  }

  public static BreakageModel newInstance() {
    return new BreakageModel();
  }

  @Override
  public BreakageModel get() {
    // Each get() makes a fresh model and asks the Api provider again; the cast is needed because
    // the provider is raw.
    BreakageModel instance = newInstance();
    BreakageModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

}
