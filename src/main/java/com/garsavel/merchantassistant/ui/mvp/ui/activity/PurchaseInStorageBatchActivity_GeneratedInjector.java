/*
 * Injection entry point that Hilt's generated component uses to inject this activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface PurchaseInStorageBatchActivity_GeneratedInjector {
  void injectPurchaseInStorageBatchActivity(PurchaseInStorageBatchActivity purchaseInStorageBatchActivity);
}
