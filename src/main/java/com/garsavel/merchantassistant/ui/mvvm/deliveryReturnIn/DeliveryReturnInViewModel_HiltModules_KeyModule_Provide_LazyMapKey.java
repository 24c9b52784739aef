/*
 * Keeps DeliveryReturnInViewModel's qualified class name as a string key for the KeyModule provide
 * entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn;

public final class DeliveryReturnInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeliveryReturnInViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInViewModel";
}
