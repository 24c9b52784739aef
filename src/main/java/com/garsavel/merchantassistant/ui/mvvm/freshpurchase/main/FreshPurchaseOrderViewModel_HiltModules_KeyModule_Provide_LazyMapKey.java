/*
 * Keeps the order view model's fully qualified class name as a key string. Moving or renaming that
 * class means this literal must be changed to match.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public final class FreshPurchaseOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderViewModel";
    @SuppressWarnings("unused")
    static FreshPurchaseOrderViewModel keepFieldType;
}
