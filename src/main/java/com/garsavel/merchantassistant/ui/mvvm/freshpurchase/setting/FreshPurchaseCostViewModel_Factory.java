/*
 * Builds FreshPurchaseCostViewModel objects, each wrapping a FreshPurchaseCostModel. get first
 * draws a model from the provider passed to create, then passes it to newInstance. newInstance can
 * also be called directly with a model that is already built.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import javax.inject.Provider;

public final class FreshPurchaseCostViewModel_Factory implements Provider {
  private final Provider costModelProvider;

  private FreshPurchaseCostViewModel_Factory(Provider costModelProvider) {
    this.costModelProvider = costModelProvider;
  }

  @Override
  public FreshPurchaseCostViewModel get() {
    return newInstance((FreshPurchaseCostModel) costModelProvider.get());
  }

  public static FreshPurchaseCostViewModel_Factory create(
      Provider costModelProvider) {
    return new FreshPurchaseCostViewModel_Factory(costModelProvider);
  }

  public static FreshPurchaseCostViewModel newInstance(FreshPurchaseCostModel costModel) {
    return new FreshPurchaseCostViewModel(costModel);
  }
}
