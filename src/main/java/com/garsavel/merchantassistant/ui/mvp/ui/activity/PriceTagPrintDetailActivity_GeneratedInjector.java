/*
 * Declares one method that takes a PriceTagPrintDetailActivity to inject into.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface PriceTagPrintDetailActivity_GeneratedInjector {
  void injectPriceTagPrintDetailActivity(PriceTagPrintDetailActivity priceTagPrintDetailActivity);
}
