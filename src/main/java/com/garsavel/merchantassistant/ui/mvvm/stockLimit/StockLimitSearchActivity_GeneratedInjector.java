/*
 * Injection entry point that Hilt_StockLimitSearchActivity casts its generated component to before
 * injecting.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

public interface StockLimitSearchActivity_GeneratedInjector {
  void injectStockLimitSearchActivity(StockLimitSearchActivity activity);
}
