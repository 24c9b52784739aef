/*
 * Names FreshWeighScaleSettingViewModel by its fully qualified class name, as a string key for the
 * binds-module map entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

public final class FreshWeighScaleSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingViewModel";

  static FreshWeighScaleSettingViewModel keepFieldType;
}
