/*
 * Dagger entry point whose one method injects a SettingActivity's fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
