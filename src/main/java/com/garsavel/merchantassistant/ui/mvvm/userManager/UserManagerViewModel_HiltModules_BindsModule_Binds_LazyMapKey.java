/*
 * Carries UserManagerViewModel's fully qualified name as a string key. The static field of the
 * view model's type keeps that class referenced next to its name.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

public final class UserManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserManagerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerViewModel";
}
