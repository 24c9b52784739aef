/*
 * Injection entry point that Hilt_StockLimitSetActivity casts its generated component to before
 * injecting.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

public interface StockLimitSetActivity_GeneratedInjector {
  void injectStockLimitSetActivity(StockLimitSetActivity activity);
}
