/*
 * A single injection hook that the component implements to fill the property search activity's
 * dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

public abstract interface PurchaseGoodsPropertySearchActivity_GeneratedInjector {
  public abstract void injectPurchaseGoodsPropertySearchActivity(
      PurchaseGoodsPropertySearchActivity purchaseGoodsPropertySearchActivity);
}
