/*
 * Keeps ShelfManagerViewModel's fully qualified class name as a string key, with an unread static
 * field that keeps a typed reference to that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

public final class ShelfManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ShelfManagerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerViewModel";
}
