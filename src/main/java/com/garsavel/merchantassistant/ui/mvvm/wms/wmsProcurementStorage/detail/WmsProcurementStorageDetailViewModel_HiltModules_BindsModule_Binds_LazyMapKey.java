package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail;

/**
 * Holds the class name used as the map key of the view model binding.
 */
public final class WmsProcurementStorageDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to WmsProcurementStorageDetailViewModel's fully qualified name if that class
   * moves or is renamed.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailViewModel";

  static WmsProcurementStorageDetailViewModel keepFieldType;
}
