/*
 * Keeps the view model's fully qualified class name as a string key for the key module, with a
 * static field typed as that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting;

public final class FreshPurchaseClsSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static FreshPurchaseClsSettingViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingViewModel";
}
