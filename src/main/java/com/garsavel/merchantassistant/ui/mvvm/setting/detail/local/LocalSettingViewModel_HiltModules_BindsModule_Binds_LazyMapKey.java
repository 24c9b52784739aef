/*
 * Holds LocalSettingViewModel's fully qualified name as a string key, with a static field of that
 * type tying the key to the class.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

public final class LocalSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    static LocalSettingViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingViewModel";
}
