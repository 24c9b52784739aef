/*
 * Pairs a static field of type ShelvesOnDetailViewModel with lazyClassKeyName, that class's fully
 * qualified name kept as a string key.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

public final class ShelvesOnDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Field kept to retain the ShelvesOnDetailViewModel type.
   */
  static ShelvesOnDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailViewModel";

}
