package com.garsavel.merchantassistant.ui.mvvm.marketing;

/**
 * Holds the view model's class name, used as a lazily resolved map key.
 */
public final class PromotionEndListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PromotionEndListViewModel keepFieldType;

  /**
   * Must match PromotionEndListViewModel's fully qualified name exactly, including after a move or
   * rename.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndListViewModel";
}
