/*
 * Stores the view model's fully qualified class name as a string, next to a static field of that
 * type that stays null.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category;

public final class SettingCategoriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static SettingCategoriesViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesViewModel";
}
