/*
 * Declares the hook that injects dependencies into a FreshPurchaseDeliveryFragment instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public interface FreshPurchaseDeliveryFragment_GeneratedInjector {
  void injectFreshPurchaseDeliveryFragment(FreshPurchaseDeliveryFragment freshPurchaseDeliveryFragment);
}
