/*
 * Records InventoryBatchDetailViewModel's fully qualified name as a string key, and keepFieldType
 * keeps a reference to the class type.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

public final class InventoryBatchDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InventoryBatchDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchDetailViewModel";
}
