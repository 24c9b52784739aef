/*
 * Stores the view model's fully qualified name as a string key, with an unassigned static field
 * typed to that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list;

public final class FreshWeighPurchaseListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListViewModel";

    static FreshWeighPurchaseListViewModel keepFieldType;
}
