/*
 * Pairs a WMSSettingViewModel-typed field with that class's name as a literal string, which does
 * not follow a rename or move.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting;

public final class WMSSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static WMSSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.setting.WMSSettingViewModel";
}
