/*
 * Declares the method the component implements to inject the property detail activity's
 * dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

public abstract interface PurchaseGoodsPropertyDetailActivity_GeneratedInjector {
  public abstract void injectPurchaseGoodsPropertyDetailActivity(
      PurchaseGoodsPropertyDetailActivity purchaseGoodsPropertyDetailActivity);
}
