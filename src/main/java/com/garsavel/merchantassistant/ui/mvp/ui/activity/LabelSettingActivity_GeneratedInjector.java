/*
 * Declares the hook through which the injection framework fills LabelSettingActivity's injected
 * fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface LabelSettingActivity_GeneratedInjector {
  void injectLabelSettingActivity(LabelSettingActivity labelSettingActivity);
}
