/*
 * Exposes KeyModule.provide through one shared factory: create returns the InstanceHolder
 * instance, and get returns the value provide yields.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking;

public final class CrossDockPickingViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    // Autoboxing gives Boolean.TRUE, since provide always returns true.
    return provide();
  }

  public static CrossDockPickingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CrossDockPickingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CrossDockPickingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrossDockPickingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
