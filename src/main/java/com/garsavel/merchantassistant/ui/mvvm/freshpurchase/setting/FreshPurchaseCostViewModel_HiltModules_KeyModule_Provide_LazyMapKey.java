/*
 * Holds the same string key for FreshPurchaseCostViewModel as the binds key class, here for the
 * KeyModule entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public final class FreshPurchaseCostViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FreshPurchaseCostViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostViewModel";
}
