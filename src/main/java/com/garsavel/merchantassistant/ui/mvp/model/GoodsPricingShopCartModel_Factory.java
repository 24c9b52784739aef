/*
 * Provides GoodsPricingShopCartModel instances for injection, constructing each one with the Api
 * taken from its provider. The model keeps its Api in a final field, so the dependency is passed
 * through the constructor rather than set afterwards.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class GoodsPricingShopCartModel_Factory implements javax.inject.Provider<GoodsPricingShopCartModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private GoodsPricingShopCartModel_Factory(javax.inject.Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public GoodsPricingShopCartModel get() {
    return newInstance(mApiProvider.get());
  }

  public static GoodsPricingShopCartModel_Factory create(javax.inject.Provider<Api> mApiProvider) {
    return new GoodsPricingShopCartModel_Factory(mApiProvider);
  }

  public static GoodsPricingShopCartModel newInstance(Api mApi) {
    return new GoodsPricingShopCartModel(mApi);
  }
}
