/*
 * Holds a static ShopCartViewModel-typed field and that class's fully qualified name as a string
 * key.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

public final class ShopCartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ShopCartViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel";
}
