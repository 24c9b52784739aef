/*
 * Keeps the presenter's fully qualified class name as a key string. Moving or renaming
 * FreshPurchaseListPresenter means this literal must be changed to match.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public final class FreshPurchaseListPresenter_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListPresenter";
    @SuppressWarnings("unused")
    static FreshPurchaseListPresenter keepFieldType;
}
