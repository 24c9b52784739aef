/*
 * Gives VipQueryViewModel's fully qualified class name as a string key, next to a static field
 * typed as that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip;

public final class VipQueryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static VipQueryViewModel keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryViewModel";
}
