/*
 * Holds the fully qualified name of FreshPurchaseDeliveryViewModel as a string key.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public final class FreshPurchaseDeliveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDeliveryViewModel";

  static FreshPurchaseDeliveryViewModel keepFieldType;
}
