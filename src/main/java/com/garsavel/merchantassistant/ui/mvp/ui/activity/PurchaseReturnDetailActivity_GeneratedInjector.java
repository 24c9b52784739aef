/*
 * Injection entry point that Hilt's generated component uses for this detail activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface PurchaseReturnDetailActivity_GeneratedInjector {
  void injectPurchaseReturnDetailActivity(PurchaseReturnDetailActivity purchaseReturnDetailActivity);
}
