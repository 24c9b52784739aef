package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail;

/**
 * Key used for Lazy Map Key
 */
public final class FreshPurchaseItemDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Key Type Class
   */
  static FreshPurchaseItemDetailViewModel keepFieldType;

  /**
   * Key Class name
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.FreshPurchaseItemDetailViewModel";
}
