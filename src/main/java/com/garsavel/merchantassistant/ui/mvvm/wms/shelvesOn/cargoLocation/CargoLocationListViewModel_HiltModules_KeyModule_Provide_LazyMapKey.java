/*
 * Pairs a static field of type CargoLocationListViewModel with lazyClassKeyName, the class's fully
 * qualified name used as a string key for the KeyModule side.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation;

public final class CargoLocationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Field kept to retain the CargoLocationListViewModel type.
   */
  static CargoLocationListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListViewModel";

}
