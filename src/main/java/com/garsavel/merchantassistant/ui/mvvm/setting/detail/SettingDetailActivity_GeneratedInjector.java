/*
 * Declares the one call through which a SettingDetailActivity's dependencies are injected.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

public interface SettingDetailActivity_GeneratedInjector {
    void injectSettingDetailActivity(SettingDetailActivity settingDetailActivity);
}
