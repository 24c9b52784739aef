/*
 * Holds the same class-name key and typed static field as the binds counterpart, here for the key
 * module's provide entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

public final class FreshPurchaseRequestBranchSetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static FreshPurchaseRequestBranchSetViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetViewModel";
}
