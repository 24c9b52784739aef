/*
 * Declares the single method that injects dependencies into a WholeSaleOrdersDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface WholeSaleOrdersDetailActivity_GeneratedInjector {
  void injectWholeSaleOrdersDetailActivity(
      WholeSaleOrdersDetailActivity wholeSaleOrdersDetailActivity);
}
