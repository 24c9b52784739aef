/*
 * Declares the hook a component uses to inject FreshPurchaseCostEditActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public interface FreshPurchaseCostEditActivity_GeneratedInjector {
  void injectFreshPurchaseCostEditActivity(
      FreshPurchaseCostEditActivity freshPurchaseCostEditActivity);
}
