/*
 * Holds the same class-name string key as the binds-module counterpart, here tied to the KeyModule
 * provide entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

public final class FreshWeighScaleSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingViewModel";

  static FreshWeighScaleSettingViewModel keepFieldType;
}
