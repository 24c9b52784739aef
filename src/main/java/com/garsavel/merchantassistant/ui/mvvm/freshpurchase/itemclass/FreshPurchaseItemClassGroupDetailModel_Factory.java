/*
 * Builds the item-class group detail model from an Api obtained through a provider, either on each
 * get() call or directly through newInstance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class FreshPurchaseItemClassGroupDetailModel_Factory implements Provider {
  private final Provider apiProvider;

  private FreshPurchaseItemClassGroupDetailModel_Factory(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FreshPurchaseItemClassGroupDetailModel get() {
    // The cast assumes the provider yields an Api; any other type throws ClassCastException here.
    return newInstance((Api) apiProvider.get());
  }

  public static FreshPurchaseItemClassGroupDetailModel_Factory create(Provider apiProvider) {
    return new FreshPurchaseItemClassGroupDetailModel_Factory(apiProvider);
  }

  public static FreshPurchaseItemClassGroupDetailModel newInstance(Api api) {
    return new FreshPurchaseItemClassGroupDetailModel(api);
  }
}
