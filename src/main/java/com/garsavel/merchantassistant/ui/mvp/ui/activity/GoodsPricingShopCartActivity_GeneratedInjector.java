/*
 * Declares the injection method a component implements to fill GoodsPricingShopCartActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface GoodsPricingShopCartActivity_GeneratedInjector {
  void injectGoodsPricingShopCartActivity(GoodsPricingShopCartActivity goodsPricingShopCartActivity);
}
