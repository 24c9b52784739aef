/*
 * Declares the single hook through which the generated component injects FreshWeighMainActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

public interface FreshWeighMainActivity_GeneratedInjector {
  void injectFreshWeighMainActivity(FreshWeighMainActivity freshWeighMainActivity);
}
