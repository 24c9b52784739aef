/*
 * Pairs a static ShopCartViewModel field with that class's fully qualified name as the key
 * module's string key.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart;

public final class ShopCartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ShopCartViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel";
}
