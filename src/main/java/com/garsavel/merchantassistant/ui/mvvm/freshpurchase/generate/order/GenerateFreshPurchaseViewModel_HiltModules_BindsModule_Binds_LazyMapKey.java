/*
 * Keeps, as a string, the fully qualified class name of GenerateFreshPurchaseViewModel for the
 * binds entry, beside a static field typed as that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

public final class GenerateFreshPurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GenerateFreshPurchaseViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseViewModel";
}
