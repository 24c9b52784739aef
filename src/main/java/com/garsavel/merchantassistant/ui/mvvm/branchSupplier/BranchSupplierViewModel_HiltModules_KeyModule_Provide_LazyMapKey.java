/*
 * Keeps BranchSupplierViewModel's fully qualified class name as a string key, with an unread
 * static field that keeps a typed reference to that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchSupplier;

public final class BranchSupplierViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static BranchSupplierViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.branchSupplier.BranchSupplierViewModel";
}
