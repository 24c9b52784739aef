package com.garsavel.merchantassistant.ui.mvp.presenter;

/**
 * Holds SettingViewModel's fully qualified class name as a string key, next to a static field of
 * that type.
 */
public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.SettingViewModel";
}
