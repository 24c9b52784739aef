/*
 * Records FreshPurchaseAddOrderViewModel's fully qualified name as a string key for the KeyModule
 * side, beside a field of that type.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

public final class FreshPurchaseAddOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FreshPurchaseAddOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderViewModel";
}
