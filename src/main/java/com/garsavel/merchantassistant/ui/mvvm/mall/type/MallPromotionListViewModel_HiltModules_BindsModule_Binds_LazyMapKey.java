/*
 * Stores the list view model's fully qualified class name as a string key, alongside a static
 * field of that class type.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.type;

public final class MallPromotionListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static MallPromotionListViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionListViewModel";
}
