package com.garsavel.merchantassistant.ui.mvvm.marketing;

/**
 * Holds the view model's class name, used as a lazily resolved map key.
 */
public final class PromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PromotionViewModel keepFieldType;

  /**
   * Must equal PromotionViewModel's fully qualified class name; keep it in step if that class
   * moves.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionViewModel";
}
