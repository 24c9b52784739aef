/*
 * Pairs a string key holding NewSysSettingViewModel's fully qualified name with a static field of
 * that type, for KeyModule's provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys;

public final class NewSysSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewSysSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingViewModel";
}
