/*
 * Dagger provider for BreakageDetailModel: get() constructs the model, sets mApi through
 * BreakageDetailModel_MembersInjector with a value fetched from the wrapped provider, and returns
 * it. Every call therefore yields a new instance that is ready to use.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BreakageDetailModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private BreakageDetailModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BreakageDetailModel get() {
    BreakageDetailModel instance = newInstance();
    BreakageDetailModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static BreakageDetailModel_Factory create(javax.inject.Provider mApiProvider) {
    return new BreakageDetailModel_Factory(mApiProvider);
  }

  public static BreakageDetailModel newInstance() {
    return new BreakageDetailModel();
  }
}
