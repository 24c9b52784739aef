/*
 * Provides GoodsPricingTypeModel instances by handing the Api from its provider to the model's
 * constructor. Each get() call asks the provider again and returns a new model. newInstance builds
 * a model from an Api the caller already has.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class GoodsPricingTypeModel_Factory implements javax.inject.Provider<GoodsPricingTypeModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private GoodsPricingTypeModel_Factory(javax.inject.Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public GoodsPricingTypeModel get() {
    return newInstance(mApiProvider.get());
  }

  public static GoodsPricingTypeModel_Factory create(javax.inject.Provider<Api> mApiProvider) {
    return new GoodsPricingTypeModel_Factory(mApiProvider);
  }

  public static GoodsPricingTypeModel newInstance(Api mApi) {
    return new GoodsPricingTypeModel(mApi);
  }
}
