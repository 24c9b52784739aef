/*
 * Records SettingDetailViewModel's fully qualified class name as a string key, next to an
 * unassigned static field of that type.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail;

public final class SettingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailViewModel";

    static SettingDetailViewModel keepFieldType;
}
