/*
 * Exposes KeyModule.provide as a javax.inject.Provider of Boolean. create hands out one shared
 * instance from a holder class. get boxes the result of provide, which delegates to
 * ShelvesInventoryBatchViewModel_HiltModules.KeyModule and so is always true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch;

import javax.inject.Provider;

public final class ShelvesInventoryBatchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShelvesInventoryBatchViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShelvesInventoryBatchViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ShelvesInventoryBatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelvesInventoryBatchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
