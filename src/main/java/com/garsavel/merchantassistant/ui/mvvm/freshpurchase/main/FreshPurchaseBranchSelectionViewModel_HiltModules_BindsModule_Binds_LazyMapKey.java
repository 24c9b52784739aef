/*
 * Records FreshPurchaseBranchSelectionViewModel's fully qualified class name as a string and
 * references that type through a static field's declared type.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public final class FreshPurchaseBranchSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBranchSelectionViewModel";

  static FreshPurchaseBranchSelectionViewModel keepFieldType;
}
