/*
 * Declares the one method a component implements to inject a FreshPurchaseReceiverFragment's
 * fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public interface FreshPurchaseReceiverFragment_GeneratedInjector {
  void injectFreshPurchaseReceiverFragment(FreshPurchaseReceiverFragment freshPurchaseReceiverFragment);
}
