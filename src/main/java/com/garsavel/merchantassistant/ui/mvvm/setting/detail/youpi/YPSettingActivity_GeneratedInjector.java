/*
 * Declares the one method through which the activity component injects a YPSettingActivity;
 * Hilt_YPSettingActivity casts its component to this type.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

public interface YPSettingActivity_GeneratedInjector {
    void injectYPSettingActivity(YPSettingActivity yPSettingActivity);
}
