/*
 * Declares the method the Hilt component uses to inject a LocalSettingFragment's members.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

public interface LocalSettingFragment_GeneratedInjector {
    void injectLocalSettingFragment(LocalSettingFragment localSettingFragment);
}
