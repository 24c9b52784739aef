/*
 * Declares one method that takes a PricingOptionsSettingActivity to inject into.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface PricingOptionsSettingActivity_GeneratedInjector {
  void injectPricingOptionsSettingActivity(PricingOptionsSettingActivity pricingOptionsSettingActivity);
}
