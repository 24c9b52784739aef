/*
 * Exposes KeyModule.provide through javax.inject.Provider; get boxes the primitive result into a
 * Boolean, and create returns the one shared instance held in InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation;

import javax.inject.Provider;

public final class CargoLocationListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CargoLocationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return CargoLocationListViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to CargoLocationListViewModel_HiltModules.KeyModule.provide, which returns true, so
   * get always yields Boolean.TRUE.
   */
  public static boolean provide() {
    return CargoLocationListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CargoLocationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CargoLocationListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
