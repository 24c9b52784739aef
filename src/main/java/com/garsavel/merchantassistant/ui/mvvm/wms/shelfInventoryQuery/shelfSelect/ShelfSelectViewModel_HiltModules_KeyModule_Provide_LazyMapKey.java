package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect;

/**
 * Holds the class name of {@link ShelfSelectViewModel} as a lazy map key.
 */
public final class ShelfSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShelfSelectViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name. Renaming or moving the class breaks
   * the match.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectViewModel";
}
