/*
 * Declares the single method through which a PrintCloudSettingActivity receives injected members.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface PrintCloudSettingActivity_GeneratedInjector {
  void injectPrintCloudSettingActivity(PrintCloudSettingActivity printCloudSettingActivity);
}
