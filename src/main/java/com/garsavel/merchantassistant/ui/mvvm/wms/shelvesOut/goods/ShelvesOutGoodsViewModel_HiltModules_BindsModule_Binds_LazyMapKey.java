/*
 * Pairs the ShelvesOutGoodsViewModel class name, as a string key, with a static field of that
 * type.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods;

public final class ShelvesOutGoodsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ShelvesOutGoodsViewModel keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsViewModel";
}
