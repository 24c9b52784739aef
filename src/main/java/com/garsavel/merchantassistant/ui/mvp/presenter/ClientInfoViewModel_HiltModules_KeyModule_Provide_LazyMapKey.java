/*
 * Pairs a static ClientInfoViewModel field with a public static string that holds that class's
 * fully qualified name.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class ClientInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ClientInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.ClientInfoViewModel";
}
