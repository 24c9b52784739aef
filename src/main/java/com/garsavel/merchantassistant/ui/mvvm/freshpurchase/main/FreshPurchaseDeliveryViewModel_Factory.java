/*
 * Builds FreshPurchaseDeliveryViewModel objects from an Api. create wraps the given provider in a
 * new factory each time it is called. Every get asks that provider for an Api and passes it to
 * newInstance, which constructs a new view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.Api;

import dagger.internal.Provider;

public final class FreshPurchaseDeliveryViewModel_Factory implements Provider<FreshPurchaseDeliveryViewModel> {
  private final Provider<Api> apiProvider;

  private FreshPurchaseDeliveryViewModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FreshPurchaseDeliveryViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static FreshPurchaseDeliveryViewModel_Factory create(Provider<Api> apiProvider) {
    return new FreshPurchaseDeliveryViewModel_Factory(apiProvider);
  }

  public static FreshPurchaseDeliveryViewModel newInstance(Api api) {
    return new FreshPurchaseDeliveryViewModel(api);
  }
}
