/*
 * Stores ShelvesInventoryListViewModel's fully qualified name as a string, which must change if
 * that class is renamed or moved.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

public final class ShelvesInventoryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListViewModel";

  @SuppressWarnings("unused")
  static ShelvesInventoryListViewModel keepFieldType;
}
