/*
 * Builds FreshPurchaseAddOrderViewModel objects from a provider of FreshPurchaseListModel. Each
 * get asks that provider for a list model and passes it to newInstance, so whether view models
 * share one list model depends on the provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel;

import javax.inject.Provider;

public final class FreshPurchaseAddOrderViewModel_Factory implements Provider {
  private final Provider freshPurchaseListModelProvider;

  private FreshPurchaseAddOrderViewModel_Factory(
      Provider freshPurchaseListModelProvider) {
    this.freshPurchaseListModelProvider = freshPurchaseListModelProvider;
  }

  @Override
  public FreshPurchaseAddOrderViewModel get() {
    // The raw Provider type forces this cast; a provider yielding any other type fails here with
    // ClassCastException.
    return newInstance((FreshPurchaseListModel) freshPurchaseListModelProvider.get());
  }

  public static FreshPurchaseAddOrderViewModel_Factory create(
      Provider freshPurchaseListModelProvider) {
    return new FreshPurchaseAddOrderViewModel_Factory(freshPurchaseListModelProvider);
  }

  public static FreshPurchaseAddOrderViewModel newInstance(
      FreshPurchaseListModel freshPurchaseListModel) {
    return new FreshPurchaseAddOrderViewModel(freshPurchaseListModel);
  }
}
