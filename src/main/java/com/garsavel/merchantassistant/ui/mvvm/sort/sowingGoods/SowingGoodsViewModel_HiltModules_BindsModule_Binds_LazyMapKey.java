/*
 * Keeps the fully qualified class name of SowingGoodsViewModel as a string key, alongside a static
 * field of that type.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods;

public final class SowingGoodsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SowingGoodsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsViewModel";
}
