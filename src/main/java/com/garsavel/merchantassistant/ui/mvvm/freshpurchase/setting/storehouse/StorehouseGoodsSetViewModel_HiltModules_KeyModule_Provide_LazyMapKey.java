/*
 * Keeps a typed field and the view model's fully qualified name as the lazy class key for
 * KeyModule's binding.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

public final class StorehouseGoodsSetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static StorehouseGoodsSetViewModel keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetViewModel";
}
