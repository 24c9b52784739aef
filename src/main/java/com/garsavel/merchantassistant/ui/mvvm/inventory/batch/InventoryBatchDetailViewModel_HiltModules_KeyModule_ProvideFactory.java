/*
 * Exposes KeyModule.provide() as a Provider of Boolean, and create() returns one shared instance
 * held in the nested InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import javax.inject.Provider;

public final class InventoryBatchDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InventoryBatchDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InventoryBatchDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is built only when create() first reads INSTANCE, following JVM class
   * initialization rules.
   */
  public static final class InstanceHolder {
    static final InventoryBatchDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventoryBatchDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
