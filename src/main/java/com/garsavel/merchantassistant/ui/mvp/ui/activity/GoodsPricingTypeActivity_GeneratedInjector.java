/*
 * Declares the injection method a component implements to fill GoodsPricingTypeActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface GoodsPricingTypeActivity_GeneratedInjector {
  void injectGoodsPricingTypeActivity(GoodsPricingTypeActivity goodsPricingTypeActivity);
}
