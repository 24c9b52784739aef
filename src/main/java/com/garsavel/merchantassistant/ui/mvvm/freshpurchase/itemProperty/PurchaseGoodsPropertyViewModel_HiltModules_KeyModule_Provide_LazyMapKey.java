package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

/**
 * Key used for Lazy Map Key
 */
public final class PurchaseGoodsPropertyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Key Type Class
   */
  static PurchaseGoodsPropertyViewModel keepFieldType;

  /**
   * Key Class name
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyViewModel";
}
