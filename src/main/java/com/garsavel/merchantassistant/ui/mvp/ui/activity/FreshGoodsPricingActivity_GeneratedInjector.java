/*
 * Declares the method that injects a FreshGoodsPricingActivity's dependencies.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface FreshGoodsPricingActivity_GeneratedInjector {
  void injectFreshGoodsPricingActivity(FreshGoodsPricingActivity freshGoodsPricingActivity);
}
