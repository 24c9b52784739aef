/*
 * Declares how a FreshPurchaseAddOrderActivity instance receives its injected members.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

public interface FreshPurchaseAddOrderActivity_GeneratedInjector {
  void injectFreshPurchaseAddOrderActivity(FreshPurchaseAddOrderActivity freshPurchaseAddOrderActivity);
}
