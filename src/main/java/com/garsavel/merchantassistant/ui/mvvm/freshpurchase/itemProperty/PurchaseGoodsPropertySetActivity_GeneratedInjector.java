/*
 * Declares the one hook the component implements to inject the property set activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

public abstract interface PurchaseGoodsPropertySetActivity_GeneratedInjector {
  public abstract void injectPurchaseGoodsPropertySetActivity(
      PurchaseGoodsPropertySetActivity purchaseGoodsPropertySetActivity);
}
