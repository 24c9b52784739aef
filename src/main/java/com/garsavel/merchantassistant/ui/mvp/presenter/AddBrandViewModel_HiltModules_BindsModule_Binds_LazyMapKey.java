/*
 * Keeps AddBrandViewModel's fully qualified class name as a string key, with a field typed to that
 * class.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class AddBrandViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.AddBrandViewModel";

  static AddBrandViewModel keepFieldType;
}
