/*
 * Holds the same string as the BindsModule key class, naming ShelvesInventoryListViewModel by its
 * fully qualified name; keep the two in step.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

public final class ShelvesInventoryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListViewModel";

  @SuppressWarnings("unused")
  static ShelvesInventoryListViewModel keepFieldType;
}
