package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai;

/**
 * Holds the class name used as the lazy map key for {@link YCSettingViewModel}.
 */
public final class YCSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static YCSettingViewModel keepFieldType;

  /**
   * Must equal YCSettingViewModel's fully qualified name; moving or renaming the class requires
   * updating this string.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingViewModel";
}
