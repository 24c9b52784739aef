package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel;

import lg.d_2;

public final class FreshPurchaseAddOrderViewModel_Factory implements d_2 {
  private final d_2 freshPurchaseListModelProvider;

  private FreshPurchaseAddOrderViewModel_Factory(
      d_2 freshPurchaseListModelProvider) {
    this.freshPurchaseListModelProvider = freshPurchaseListModelProvider;
  }

  @Override
  public FreshPurchaseAddOrderViewModel get() {
    // The list model is fetched anew on each get(). The cast throws if the provider yields any
    // other type.
    return newInstance((FreshPurchaseListModel) freshPurchaseListModelProvider.get());
  }

  /**
   * Holds the provider rather than a model, so each view model gets whatever the provider returns
   * at that moment.
   */
  public static FreshPurchaseAddOrderViewModel_Factory create(
      d_2 freshPurchaseListModelProvider) {
    return new FreshPurchaseAddOrderViewModel_Factory(freshPurchaseListModelProvider);
  }

  public static FreshPurchaseAddOrderViewModel newInstance(
      FreshPurchaseListModel freshPurchaseListModel) {
    return new FreshPurchaseAddOrderViewModel(freshPurchaseListModel);
  }
}
