/*
 * Exposes KeyModule.provide through the Provider interface: get boxes its constant true into a
 * Boolean, and create returns one shared instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

public final class ShelvesInventoryListViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShelvesInventoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShelvesInventoryListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when create first touches InstanceHolder.
     */
    static final ShelvesInventoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelvesInventoryListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
