/*
 * Declares the hook that injects dependencies into a FreshPurchaseDistributeFragment instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public interface FreshPurchaseDistributeFragment_GeneratedInjector {
  void injectFreshPurchaseDistributeFragment(FreshPurchaseDistributeFragment freshPurchaseDistributeFragment);
}
