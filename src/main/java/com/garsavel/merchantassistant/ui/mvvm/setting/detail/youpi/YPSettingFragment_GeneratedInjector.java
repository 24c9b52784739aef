/*
 * Declares the one method through which the fragment component injects a YPSettingFragment;
 * Hilt_YPSettingFragment casts its component to this type.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

public interface YPSettingFragment_GeneratedInjector {
    void injectYPSettingFragment(YPSettingFragment yPSettingFragment);
}
