/*
 * Declares the single method that injects dependencies into a BasicSettingActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface BasicSettingActivity_GeneratedInjector {
  void injectBasicSettingActivity(BasicSettingActivity basicSettingActivity);
}
