/*
 * Carries the same name key as the binds-side key class, here for the KeyModule provide binding.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

public final class LocalSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    static LocalSettingViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingViewModel";
}
