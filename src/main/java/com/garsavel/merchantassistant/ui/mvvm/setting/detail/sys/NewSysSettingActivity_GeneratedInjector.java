/*
 * Contract through which Hilt's component fills NewSysSettingActivity's injected fields; the
 * activity's inject casts its component to this type.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys;

public interface NewSysSettingActivity_GeneratedInjector {
    void injectNewSysSettingActivity(NewSysSettingActivity newSysSettingActivity);
}
