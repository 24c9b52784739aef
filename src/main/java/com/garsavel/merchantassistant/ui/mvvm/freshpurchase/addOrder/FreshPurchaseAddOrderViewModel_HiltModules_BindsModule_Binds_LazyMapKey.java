/*
 * Holds the fully qualified name of FreshPurchaseAddOrderViewModel as a string key, beside a
 * static field typed with that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

public final class FreshPurchaseAddOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FreshPurchaseAddOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderViewModel";
}
