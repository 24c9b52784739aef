/*
 * Supplies KeyModule.provide's true value as a Provider. create hands back one shared instance
 * held in InstanceHolder, which the JVM initializes on first access to that nested class.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect;

public final class ShelfSelectViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    // The boolean from provide is autoboxed to Boolean here.
    return provide();
  }

  public static ShelfSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShelfSelectViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ShelfSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelfSelectViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
