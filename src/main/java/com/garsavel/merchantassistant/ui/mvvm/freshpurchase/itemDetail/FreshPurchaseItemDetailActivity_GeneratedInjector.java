/*
 * Declares the single hook the component implements to inject dependencies into the item detail
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail;

public abstract interface FreshPurchaseItemDetailActivity_GeneratedInjector {
  public abstract void injectFreshPurchaseItemDetailActivity(
      FreshPurchaseItemDetailActivity freshPurchaseItemDetailActivity);
}
