/*
 * Stores StockQueryPresenter's fully qualified class name as a string, next to a static field
 * declared with that type.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class StockQueryPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
  static StockQueryPresenter keepFieldType;
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.StockQueryPresenter";
}
