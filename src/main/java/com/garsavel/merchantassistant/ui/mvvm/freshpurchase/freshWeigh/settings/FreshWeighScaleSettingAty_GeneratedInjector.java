/*
 * Injection hook for FreshWeighScaleSettingAty, called once from
 * Hilt_FreshWeighScaleSettingAty.inject.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

public interface FreshWeighScaleSettingAty_GeneratedInjector {
  void injectFreshWeighScaleSettingAty(FreshWeighScaleSettingAty freshWeighScaleSettingAty);
}
