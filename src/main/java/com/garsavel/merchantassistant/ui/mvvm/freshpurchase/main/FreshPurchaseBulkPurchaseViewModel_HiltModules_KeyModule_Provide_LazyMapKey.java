/*
 * Holds the fully qualified name of FreshPurchaseBulkPurchaseViewModel as a string key.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public final class FreshPurchaseBulkPurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseViewModel";

  static FreshPurchaseBulkPurchaseViewModel keepFieldType;
}
