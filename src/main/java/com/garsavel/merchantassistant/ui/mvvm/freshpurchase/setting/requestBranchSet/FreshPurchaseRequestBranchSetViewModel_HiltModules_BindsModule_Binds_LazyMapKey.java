/*
 * Records the view model's fully qualified class name as a string key, next to a static field
 * typed to that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

public final class FreshPurchaseRequestBranchSetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static FreshPurchaseRequestBranchSetViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetViewModel";
}
