/*
 * Keeps PromotionGoodsViewModel's fully qualified class name as a string, alongside a static field
 * declared with that type.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart;

public final class PromotionGoodsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.mall.cart.PromotionGoodsViewModel";
    static PromotionGoodsViewModel keepFieldType;
}
