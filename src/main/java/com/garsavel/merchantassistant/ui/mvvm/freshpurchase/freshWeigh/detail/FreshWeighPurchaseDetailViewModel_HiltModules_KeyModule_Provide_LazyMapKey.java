/*
 * Records the view model's fully qualified class name as the string key for the KeyModule binding.
 * A typed field ties that string to FreshWeighPurchaseDetailViewModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

public final class FreshWeighPurchaseDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel";

  static FreshWeighPurchaseDetailViewModel keepFieldType;
}
