package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

import javax.inject.Provider;

/**
 * {@link ShelfInventoryQueryViewModel} 的 Hilt KeyModule Factory。
 * <p><b>注意：此类为 Hilt 自动生成代码，请勿修改。</b></p>
 */
public final class ShelfInventoryQueryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Boxes the primitive true into a Boolean to satisfy the Provider return.
    return provide();
  }

  public static ShelfInventoryQueryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates so the key value lives only in KeyModule.provide().
   */
  public static boolean provide() {
    return ShelfInventoryQueryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ShelfInventoryQueryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelfInventoryQueryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
