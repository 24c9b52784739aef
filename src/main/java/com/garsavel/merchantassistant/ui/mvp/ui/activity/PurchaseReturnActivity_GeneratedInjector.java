/*
 * Injection entry point that Hilt's generated component uses to inject this activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface PurchaseReturnActivity_GeneratedInjector {
  void injectPurchaseReturnActivity(PurchaseReturnActivity purchaseReturnActivity);
}
