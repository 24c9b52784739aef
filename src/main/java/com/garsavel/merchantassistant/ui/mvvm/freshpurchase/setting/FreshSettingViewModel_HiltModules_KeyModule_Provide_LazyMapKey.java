/*
 * Stores the fully qualified name of FreshSettingViewModel as a string key for the KeyModule
 * entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public final class FreshSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FreshSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingViewModel";
}
