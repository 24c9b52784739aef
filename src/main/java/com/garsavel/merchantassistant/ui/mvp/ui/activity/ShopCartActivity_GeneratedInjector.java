/*
 * Declares the entry point that injects dependencies into ShopCartActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface ShopCartActivity_GeneratedInjector {
  void injectShopCartActivity(ShopCartActivity shopCartActivity);
}
