/*
 * Gives the generated component one method for injecting FreshPurchaseCostDetailActivity; the Hilt
 * base activity casts its component to this type.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

public interface FreshPurchaseCostDetailActivity_GeneratedInjector {
  void injectFreshPurchaseCostDetailActivity(FreshPurchaseCostDetailActivity freshPurchaseCostDetailActivity);
}
