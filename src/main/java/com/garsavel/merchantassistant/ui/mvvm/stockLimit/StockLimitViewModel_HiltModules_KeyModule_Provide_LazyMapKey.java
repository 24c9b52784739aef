/*
 * Carries the same fully qualified class-name key as the binds map-key holder, plus a typed field
 * naming StockLimitViewModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

public final class StockLimitViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StockLimitViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitViewModel";
}
