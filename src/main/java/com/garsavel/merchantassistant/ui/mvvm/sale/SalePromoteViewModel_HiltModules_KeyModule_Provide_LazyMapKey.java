/*
 * Matches the BindsModule lazy key class, with the same key string naming SalePromoteViewModel and
 * the same keepFieldType field.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

public final class SalePromoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static SalePromoteViewModel keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModel";

    public SalePromoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {

    }
}
