/*
 * Declares the hook that injects dependencies into a FreshPurchaseListActivity instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public interface FreshPurchaseListActivity_GeneratedInjector {
  void injectFreshPurchaseListActivity(FreshPurchaseListActivity freshPurchaseListActivity);
}
