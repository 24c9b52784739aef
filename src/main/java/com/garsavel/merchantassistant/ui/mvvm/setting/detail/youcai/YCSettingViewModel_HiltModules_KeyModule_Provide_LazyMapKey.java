package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai;

/**
 * Holds the class name used as the lazy map key for {@link YCSettingViewModel}.
 */
public final class YCSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static YCSettingViewModel keepFieldType;

  /**
   * Must match YCSettingViewModel's fully qualified name; keep it in step with any move or rename.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingViewModel";
}
