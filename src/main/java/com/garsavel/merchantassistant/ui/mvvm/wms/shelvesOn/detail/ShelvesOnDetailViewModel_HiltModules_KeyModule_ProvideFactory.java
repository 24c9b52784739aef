/*
 * Exposes KeyModule.provide through javax.inject.Provider; get boxes the primitive result into a
 * Boolean, and create returns the single instance held in InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

import javax.inject.Provider;

public final class ShelvesOnDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShelvesOnDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ShelvesOnDetailViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to ShelvesOnDetailViewModel_HiltModules.KeyModule.provide, which returns true, so
   * get always yields Boolean.TRUE.
   */
  public static boolean provide() {
    return ShelvesOnDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ShelvesOnDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelvesOnDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
