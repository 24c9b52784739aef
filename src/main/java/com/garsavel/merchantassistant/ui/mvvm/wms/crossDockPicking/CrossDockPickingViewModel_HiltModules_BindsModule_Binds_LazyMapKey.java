/*
 * Holds the view model's fully qualified class name as a lazy map key; keepFieldType only declares
 * a field of that type.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking;

public final class CrossDockPickingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingViewModel";

  static CrossDockPickingViewModel keepFieldType;
}
