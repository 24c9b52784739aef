/*
 * Keeps a string key naming FreshPurchaseCostDetailViewModel for the key-module map entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

public final class FreshPurchaseCostDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A literal class name, so it must track any rename or move of the view model.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailViewModel";

  /**
   * Never assigned; only the declared type links the key to the class.
   */
  static FreshPurchaseCostDetailViewModel keepFieldType;

  public FreshPurchaseCostDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
