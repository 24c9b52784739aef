/*
 * Hilt component contract that injects fields into YCSettingActivity instances.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai;

public interface YCSettingActivity_GeneratedInjector {
    void injectYCSettingActivity(YCSettingActivity yCSettingActivity);
}
