/*
 * Provides GoodsPricingRepository instances by passing the Api from its provider to the
 * repository's constructor. Each get() asks the provider again and builds a new repository.
 * newInstance lets callers build one from an Api they already hold.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class GoodsPricingRepository_Factory implements javax.inject.Provider<GoodsPricingRepository> {
  private final javax.inject.Provider<Api> mApiProvider;

  private GoodsPricingRepository_Factory(javax.inject.Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public GoodsPricingRepository get() {
    return newInstance(mApiProvider.get());
  }

  public static GoodsPricingRepository_Factory create(javax.inject.Provider<Api> mApiProvider) {
    return new GoodsPricingRepository_Factory(mApiProvider);
  }

  public static GoodsPricingRepository newInstance(Api mApi) {
    return new GoodsPricingRepository(mApi);
  }
}
