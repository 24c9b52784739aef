/*
 * Stores YPSettingViewModel's fully qualified class name as a string in lazyClassKeyName, and
 * declares a static field typed as that view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

public final class YPSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static YPSettingViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingViewModel";
}
