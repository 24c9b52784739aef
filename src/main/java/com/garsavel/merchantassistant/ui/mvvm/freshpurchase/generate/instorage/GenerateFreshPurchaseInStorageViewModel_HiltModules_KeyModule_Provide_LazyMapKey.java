/*
 * Pairs the in-storage view model's fully qualified class name with a null static field of that
 * type, for the key KeyModule provides.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

public final class GenerateFreshPurchaseInStorageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static GenerateFreshPurchaseInStorageViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageViewModel";
}
