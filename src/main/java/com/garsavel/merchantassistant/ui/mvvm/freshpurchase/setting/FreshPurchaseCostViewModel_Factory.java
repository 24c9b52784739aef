package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import inject.Provider2;

public final class FreshPurchaseCostViewModel_Factory implements Provider2 {
  private final Provider2 costModelProvider;

  private FreshPurchaseCostViewModel_Factory(Provider2 costModelProvider) {
    this.costModelProvider = costModelProvider;
  }

  @Override
  public FreshPurchaseCostViewModel get() {
    // A cost model is requested on each call. Each view model gets whatever the provider returns,
    // new or shared.
    return newInstance((FreshPurchaseCostModel) costModelProvider.get());
  }

  public static FreshPurchaseCostViewModel_Factory create(
      Provider2 costModelProvider) {
    return new FreshPurchaseCostViewModel_Factory(costModelProvider);
  }

  /**
   * Takes a ready model, so callers outside the provider graph can build one directly.
   */
  public static FreshPurchaseCostViewModel newInstance(FreshPurchaseCostModel costModel) {
    return new FreshPurchaseCostViewModel(costModel);
  }
}
