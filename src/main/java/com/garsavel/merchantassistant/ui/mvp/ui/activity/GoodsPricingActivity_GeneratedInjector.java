/*
 * Declares the injection method a component implements to fill GoodsPricingActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface GoodsPricingActivity_GeneratedInjector {
  void injectGoodsPricingActivity(GoodsPricingActivity goodsPricingActivity);
}
