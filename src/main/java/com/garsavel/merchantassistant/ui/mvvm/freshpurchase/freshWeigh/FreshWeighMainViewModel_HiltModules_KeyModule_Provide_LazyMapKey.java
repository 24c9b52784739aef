/*
 * Holds FreshWeighMainViewModel's fully qualified class name as a lazy map key, alongside a field
 * typed to that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

public final class FreshWeighMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainViewModel";

  static FreshWeighMainViewModel keepFieldType;
}
