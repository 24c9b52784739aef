/*
 * Stores SystemSettingViewModel's fully qualified class name as a string, next to a static field
 * declared with that type.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class SystemSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SystemSettingViewModel keepFieldType;
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.SystemSettingViewModel";
}
