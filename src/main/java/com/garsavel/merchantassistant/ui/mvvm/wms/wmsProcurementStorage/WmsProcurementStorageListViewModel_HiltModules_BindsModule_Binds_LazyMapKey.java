package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage;

/**
 * Holds the class name used as the map key of the view model binding.
 */
public final class WmsProcurementStorageListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to WmsProcurementStorageListViewModel's fully qualified name if that class
   * moves or is renamed.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageListViewModel";

  static WmsProcurementStorageListViewModel keepFieldType;
}
