/*
 * Holds MallPromotionListViewModel's fully qualified class name as a string. A static field of
 * that same type sits beside it.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall;

public final class MallPromotionListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListViewModel";
    static MallPromotionListViewModel keepFieldType;
}
