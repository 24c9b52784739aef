/*
 * Declares one method that takes a PriceTagPrintActivity to inject into.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface PriceTagPrintActivity_GeneratedInjector {
  void injectPriceTagPrintActivity(PriceTagPrintActivity priceTagPrintActivity);
}
