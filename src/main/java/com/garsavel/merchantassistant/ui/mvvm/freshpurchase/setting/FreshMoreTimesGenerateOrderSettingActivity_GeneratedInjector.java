/*
 * Declares the hook a component uses to inject fields into
 * FreshMoreTimesGenerateOrderSettingActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public interface FreshMoreTimesGenerateOrderSettingActivity_GeneratedInjector {
  void injectFreshMoreTimesGenerateOrderSettingActivity(
      FreshMoreTimesGenerateOrderSettingActivity freshMoreTimesGenerateOrderSettingActivity);
}
