package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

import lg.d_2;

/**
 * Builds the view model from sheetCostModelProvider. Each get() fetches the model again, and the
 * cast throws if the provider yields another type.
 */
public final class FreshPurchaseCostDetailViewModel_Factory implements d_2 {
  private final d_2 sheetCostModelProvider;

  private FreshPurchaseCostDetailViewModel_Factory(
      d_2 sheetCostModelProvider) {
    this.sheetCostModelProvider = sheetCostModelProvider;
  }

  @Override
  public FreshPurchaseCostDetailViewModel get() {
    return newInstance((FreshPurchaseSheetCostModel) sheetCostModelProvider.get());
  }

  public static FreshPurchaseCostDetailViewModel_Factory create(
      d_2 sheetCostModelProvider) {
    return new FreshPurchaseCostDetailViewModel_Factory(sheetCostModelProvider);
  }

  /**
   * Lets callers build the view model directly, without going through a provider.
   */
  public static FreshPurchaseCostDetailViewModel newInstance(
      FreshPurchaseSheetCostModel sheetCostModel) {
    return new FreshPurchaseCostDetailViewModel(sheetCostModel);
  }
}
