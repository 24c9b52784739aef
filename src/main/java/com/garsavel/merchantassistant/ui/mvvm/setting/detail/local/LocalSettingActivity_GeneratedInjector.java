/*
 * Declares the single method through which the Hilt component injects a LocalSettingActivity's
 * members.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

public interface LocalSettingActivity_GeneratedInjector {
    void injectLocalSettingActivity(LocalSettingActivity localSettingActivity);
}
