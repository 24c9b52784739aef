/*
 * Implemented by the Hilt component; the base activity casts its component to this interface to
 * inject SettingCategoryActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category;

public interface SettingCategoryActivity_GeneratedInjector {
    void injectSettingCategoryActivity(SettingCategoryActivity settingCategoryActivity);
}
