/*
 * Records the in-storage view model's fully qualified class name as a string key for the binds
 * entry, next to a null static field typed as that view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

public final class GenerateFreshPurchaseInStorageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static GenerateFreshPurchaseInStorageViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageViewModel";
}
