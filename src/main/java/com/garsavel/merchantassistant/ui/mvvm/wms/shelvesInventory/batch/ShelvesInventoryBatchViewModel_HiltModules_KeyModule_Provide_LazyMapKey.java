/*
 * Stores the fully qualified name of ShelvesInventoryBatchViewModel as a string class key, and
 * keepFieldType carries the view model's type.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch;

public final class ShelvesInventoryBatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchViewModel";

  static ShelvesInventoryBatchViewModel keepFieldType;
}
