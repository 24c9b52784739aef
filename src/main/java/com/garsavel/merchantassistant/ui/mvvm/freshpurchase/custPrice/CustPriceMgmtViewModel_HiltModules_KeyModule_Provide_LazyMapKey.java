/*
 * Holds a string key naming CustPriceMgmtViewModel for the key-module entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

public final class CustPriceMgmtViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A literal class name that must track any rename of the view model.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtViewModel";

  /**
   * Never assigned; only its declared type matters.
   */
  static CustPriceMgmtViewModel keepFieldType;

  public CustPriceMgmtViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
