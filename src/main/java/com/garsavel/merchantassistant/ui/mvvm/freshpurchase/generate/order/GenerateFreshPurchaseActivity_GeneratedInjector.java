/*
 * Declares the injection call that Hilt_GenerateFreshPurchaseActivity.inject reaches by casting
 * its component to this type.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

public interface GenerateFreshPurchaseActivity_GeneratedInjector {
  void injectGenerateFreshPurchaseActivity(GenerateFreshPurchaseActivity generateFreshPurchaseActivity);
}
