/*
 * Stores AuthManagerViewModel's fully qualified class name as a string key next to a static field
 * of that type.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant;

public final class AuthManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerViewModel";

  static AuthManagerViewModel keepFieldType;
}
