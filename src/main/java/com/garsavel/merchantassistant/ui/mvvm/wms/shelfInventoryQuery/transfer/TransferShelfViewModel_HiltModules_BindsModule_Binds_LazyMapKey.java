package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer;

/**
 * Holds the class name of {@link TransferShelfViewModel} as a lazy map key.
 */
public final class TransferShelfViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This unused field keeps the view model type referenced by this key holder.
   */
  static TransferShelfViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name. Renaming or moving the class breaks
   * the match.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfViewModel";
}
