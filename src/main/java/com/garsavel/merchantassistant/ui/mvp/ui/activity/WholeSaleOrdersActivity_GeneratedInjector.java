/*
 * Declares the single method that injects dependencies into a WholeSaleOrdersActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface WholeSaleOrdersActivity_GeneratedInjector {
  void injectWholeSaleOrdersActivity(WholeSaleOrdersActivity wholeSaleOrdersActivity);
}
