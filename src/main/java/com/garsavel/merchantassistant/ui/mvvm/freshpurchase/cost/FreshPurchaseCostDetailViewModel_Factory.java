/*
 * Builds FreshPurchaseCostDetailViewModel from a provider of FreshPurchaseSheetCostModel. create
 * stores the provider, and each get pulls a model from it and passes it to newInstance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

import javax.inject.Provider;

public final class FreshPurchaseCostDetailViewModel_Factory implements Provider {
  private final Provider sheetCostModelProvider;

  /**
   * Private, so instances come only from create.
   */
  private FreshPurchaseCostDetailViewModel_Factory(
      Provider sheetCostModelProvider) {
    this.sheetCostModelProvider = sheetCostModelProvider;
  }

  @Override
  public FreshPurchaseCostDetailViewModel get() {
    // The provider is asked again on each get call, and a new view model is built each time; a
    // provider yielding another type fails the cast.
    return newInstance((FreshPurchaseSheetCostModel) sheetCostModelProvider.get());
  }

  public static FreshPurchaseCostDetailViewModel_Factory create(
      Provider sheetCostModelProvider) {
    return new FreshPurchaseCostDetailViewModel_Factory(sheetCostModelProvider);
  }

  public static FreshPurchaseCostDetailViewModel newInstance(
      FreshPurchaseSheetCostModel sheetCostModel) {
    return new FreshPurchaseCostDetailViewModel(sheetCostModel);
  }
}
