/*
 * Builds property repositories for injection. Each repository wraps a fresh-purchase model taken
 * from the injected provider at the moment get is called, and newInstance builds one directly from
 * a model the caller already holds.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;

import javax.inject.Provider;

public final class PurchaseGoodsPropertyRepository_Factory implements Provider {
  private final Provider freshPurchaseModelProvider;

  private PurchaseGoodsPropertyRepository_Factory(
      Provider freshPurchaseModelProvider) {
    this.freshPurchaseModelProvider = freshPurchaseModelProvider;
  }

  @Override
  public PurchaseGoodsPropertyRepository get() {
    // The provider is raw, so this cast is unchecked and fails here if the provider yields
    // anything other than a FreshPurchaseModel.
    return newInstance((FreshPurchaseModel) freshPurchaseModelProvider.get());
  }

  public static PurchaseGoodsPropertyRepository_Factory create(
      Provider freshPurchaseModelProvider) {
    return new PurchaseGoodsPropertyRepository_Factory(freshPurchaseModelProvider);
  }

  public static PurchaseGoodsPropertyRepository newInstance(
      FreshPurchaseModel freshPurchaseModel) {
    return new PurchaseGoodsPropertyRepository(freshPurchaseModel);
  }
}
