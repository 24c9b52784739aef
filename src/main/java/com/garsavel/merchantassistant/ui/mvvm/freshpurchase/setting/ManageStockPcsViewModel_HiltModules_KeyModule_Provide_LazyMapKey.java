/*
 * Keeps ManageStockPcsViewModel's fully qualified class name as a string, with a static field
 * typed as that view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public final class ManageStockPcsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.ManageStockPcsViewModel";

  static ManageStockPcsViewModel keepFieldType;
}
