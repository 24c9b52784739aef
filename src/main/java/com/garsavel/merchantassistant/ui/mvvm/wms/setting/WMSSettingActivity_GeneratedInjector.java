/*
 * Declares the single entry point Hilt calls to fill a WMSSettingActivity's dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting;

public interface WMSSettingActivity_GeneratedInjector {
  void injectWMSSettingActivity(WMSSettingActivity activity);
}
