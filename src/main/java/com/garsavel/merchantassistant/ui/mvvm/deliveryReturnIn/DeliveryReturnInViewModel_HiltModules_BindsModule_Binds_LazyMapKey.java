/*
 * Holds DeliveryReturnInViewModel's fully qualified class name as a string key, with a field
 * keeping that type referenced.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn;

public final class DeliveryReturnInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeliveryReturnInViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInViewModel";
}
