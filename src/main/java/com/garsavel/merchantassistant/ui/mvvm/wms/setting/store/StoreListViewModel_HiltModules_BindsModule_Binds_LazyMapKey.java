/*
 * Pairs a StoreListViewModel-typed field with that class's full name as a literal string, which
 * does not follow a rename or move.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store;

public final class StoreListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static StoreListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListViewModel";
}
