/*
 * Declares the hook that Hilt's activity component implements to inject
 * FreshWeighScaleSettingActivity; Hilt_FreshWeighScaleSettingActivity.inject calls it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

public interface FreshWeighScaleSettingActivity_GeneratedInjector {
  void injectFreshWeighScaleSettingActivity(FreshWeighScaleSettingActivity freshWeighScaleSettingActivity);
}
