/*
 * Hilt component contract that injects fields into YCSettingFragment instances.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai;

public interface YCSettingFragment_GeneratedInjector {
    void injectYCSettingFragment(YCSettingFragment yCSettingFragment);
}
