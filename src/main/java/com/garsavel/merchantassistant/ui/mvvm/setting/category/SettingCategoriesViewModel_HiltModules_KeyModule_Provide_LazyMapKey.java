/*
 * Same name string as the binds-module key class, with a static view-model field that stays null.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category;

public final class SettingCategoriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static SettingCategoriesViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesViewModel";
}
