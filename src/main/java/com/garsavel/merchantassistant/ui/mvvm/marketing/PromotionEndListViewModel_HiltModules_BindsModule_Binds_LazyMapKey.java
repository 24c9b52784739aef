package com.garsavel.merchantassistant.ui.mvvm.marketing;

/**
 * Holds the view model's class name, used as a lazily resolved map key.
 */
public final class PromotionEndListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PromotionEndListViewModel keepFieldType;

  /**
   * Must equal PromotionEndListViewModel's fully qualified class name; update it if that class
   * moves or is renamed.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndListViewModel";
}
