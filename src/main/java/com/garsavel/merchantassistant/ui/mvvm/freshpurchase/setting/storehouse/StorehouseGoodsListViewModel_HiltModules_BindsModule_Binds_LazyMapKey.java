/*
 * Holds a typed field and the view model's fully qualified name, used as the lazy class key for
 * the BindsModule binding.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

public final class StorehouseGoodsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static StorehouseGoodsListViewModel keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListViewModel";
}
