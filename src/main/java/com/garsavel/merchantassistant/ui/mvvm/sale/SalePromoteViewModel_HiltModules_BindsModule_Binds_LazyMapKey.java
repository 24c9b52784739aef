/*
 * Holds SalePromoteViewModel's fully qualified class name as a string key, next to a static field
 * of that type named keepFieldType.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

public final class SalePromoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static SalePromoteViewModel keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModel";

    public SalePromoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {

    }
}
