/*
 * Pairs a static field of type CargoLocationListViewModel with lazyClassKeyName, which holds that
 * class's fully qualified name as a string key.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation;

public final class CargoLocationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Field kept to retain the CargoLocationListViewModel type.
   */
  static CargoLocationListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListViewModel";

}
