/*
 * Holds the fully qualified class name of GoodsShelfModel as a lazy map key string, next to a
 * field typed to that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

public final class GoodsShelfModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfModel";

  static GoodsShelfModel keepFieldType;
}
