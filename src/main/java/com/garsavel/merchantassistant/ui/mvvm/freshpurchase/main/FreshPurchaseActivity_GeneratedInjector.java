/*
 * Declares the hook that injects dependencies into a FreshPurchaseActivity instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public interface FreshPurchaseActivity_GeneratedInjector {
  void injectFreshPurchaseActivity(FreshPurchaseActivity freshPurchaseActivity);
}
