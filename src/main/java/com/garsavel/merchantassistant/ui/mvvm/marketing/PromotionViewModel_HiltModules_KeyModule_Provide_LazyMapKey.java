package com.garsavel.merchantassistant.ui.mvvm.marketing;

/**
 * Holds the view model's class name, used as a lazily resolved map key.
 */
public final class PromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PromotionViewModel keepFieldType;

  /**
   * Must match PromotionViewModel's fully qualified name exactly, including after a move or
   * rename.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionViewModel";
}
