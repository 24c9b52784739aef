/*
 * Keeps AddBrandViewModel's qualified class name as a string key, alongside a field typed to that
 * class.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class AddBrandViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.AddBrandViewModel";

  static AddBrandViewModel keepFieldType;
}
