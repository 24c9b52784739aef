/*
 * Declares the one call through which a SettingDetailFragment's dependencies are injected.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

public interface SettingDetailFragment_GeneratedInjector {
    void injectSettingDetailFragment(SettingDetailFragment settingDetailFragment);
}
