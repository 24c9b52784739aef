/*
 * Holds a string key naming CustPriceMgmtViewModel for the binds-module entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

public final class CustPriceMgmtViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A literal class name; it must change if the view model is renamed or moved.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtViewModel";

  /**
   * Never assigned; its type alone ties the key to the class.
   */
  static CustPriceMgmtViewModel keepFieldType;

  public CustPriceMgmtViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
