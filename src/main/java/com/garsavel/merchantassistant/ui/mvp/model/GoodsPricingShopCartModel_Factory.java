package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

/**
 * Each get() fetches an Api from the provider and builds a new cart model around it.
 */
public final class GoodsPricingShopCartModel_Factory implements provider.Provider2<GoodsPricingShopCartModel> {
  private final provider.Provider2<Api> mApiProvider;

  private GoodsPricingShopCartModel_Factory(provider.Provider2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public GoodsPricingShopCartModel get() {
    return newInstance(mApiProvider.get());
  }

  public static GoodsPricingShopCartModel_Factory create(provider.Provider2<Api> mApiProvider) {
    return new GoodsPricingShopCartModel_Factory(mApiProvider);
  }

  /**
   * Bypasses the provider, so the caller supplies the Api.
   */
  public static GoodsPricingShopCartModel newInstance(Api mApi) {
    return new GoodsPricingShopCartModel(mApi);
  }
}
