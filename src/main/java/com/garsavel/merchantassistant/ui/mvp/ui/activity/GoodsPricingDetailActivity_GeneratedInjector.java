/*
 * Declares the injection method a component implements to fill GoodsPricingDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface GoodsPricingDetailActivity_GeneratedInjector {
  void injectGoodsPricingDetailActivity(GoodsPricingDetailActivity goodsPricingDetailActivity);
}
