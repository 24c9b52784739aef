/*
 * Injection hook for FreshWeighScaleSettingFragment, called once from
 * Hilt_FreshWeighScaleSettingFragment.inject after attach.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

public interface FreshWeighScaleSettingFragment_GeneratedInjector {
  void injectFreshWeighScaleSettingFragment(FreshWeighScaleSettingFragment freshWeighScaleSettingFragment);
}
