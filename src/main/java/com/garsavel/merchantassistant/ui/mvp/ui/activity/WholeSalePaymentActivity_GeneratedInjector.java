/*
 * Declares the single method that injects dependencies into a WholeSalePaymentActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface WholeSalePaymentActivity_GeneratedInjector {
  void injectWholeSalePaymentActivity(WholeSalePaymentActivity wholeSalePaymentActivity);
}
