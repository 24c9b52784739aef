/*
 * Exposes KeyModule.provide as a javax.inject.Provider of Boolean. create hands out one shared
 * instance from a holder class. get boxes provide's result, which delegates to
 * ShelvesInventoryDetailViewModel_HiltModules.KeyModule and so is always true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail;

import javax.inject.Provider;

public final class ShelvesInventoryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShelvesInventoryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShelvesInventoryDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ShelvesInventoryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelvesInventoryDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
