/*
 * Keeps a string key naming FreshPurchaseCostDetailViewModel for the binds-module map entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

public final class FreshPurchaseCostDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A literal class name, so it must be edited if the view model is renamed or moved.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailViewModel";

  /**
   * Never assigned here; only its declared type links this key to the class.
   */
  static FreshPurchaseCostDetailViewModel keepFieldType;

  public FreshPurchaseCostDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
