/*
 * Keeps the fully qualified name of FreshPurchaseCostViewModel as a string key, alongside a static
 * field typed to that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public final class FreshPurchaseCostViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FreshPurchaseCostViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostViewModel";
}
