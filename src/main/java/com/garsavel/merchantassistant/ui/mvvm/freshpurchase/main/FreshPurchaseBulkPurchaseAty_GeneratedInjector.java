/*
 * Declares the hook that injects dependencies into a FreshPurchaseBulkPurchaseAty instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public interface FreshPurchaseBulkPurchaseAty_GeneratedInjector {
  void injectFreshPurchaseBulkPurchaseAty(FreshPurchaseBulkPurchaseAty freshPurchaseBulkPurchaseAty);
}
