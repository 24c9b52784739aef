/*
 * Keeps the view model's fully qualified class name as a string key. A typed static field ties
 * that string to FreshWeighPurchaseDetailViewModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

public final class FreshWeighPurchaseDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel";

  static FreshWeighPurchaseDetailViewModel keepFieldType;
}
