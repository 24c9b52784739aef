/*
 * Pairs a static field of type ShelvesOnDetailViewModel with lazyClassKeyName, the class's fully
 * qualified name used as the KeyModule string key.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

public final class ShelvesOnDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Field kept to retain the ShelvesOnDetailViewModel type.
   */
  static ShelvesOnDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailViewModel";

}
