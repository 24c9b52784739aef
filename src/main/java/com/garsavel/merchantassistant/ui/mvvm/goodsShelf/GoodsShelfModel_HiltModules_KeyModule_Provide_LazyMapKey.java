/*
 * Same class-name key as the binds-side key holder, here serving the KeyModule side of the
 * GoodsShelfModel view-model map.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

public final class GoodsShelfModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfModel";

  static GoodsShelfModel keepFieldType;
}
