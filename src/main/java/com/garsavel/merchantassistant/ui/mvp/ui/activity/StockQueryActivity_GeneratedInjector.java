/*
 * Declares the hook that injects dependencies into a StockQueryActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface StockQueryActivity_GeneratedInjector {
  public abstract void injectStockQueryActivity(StockQueryActivity stockQueryActivity);
}
