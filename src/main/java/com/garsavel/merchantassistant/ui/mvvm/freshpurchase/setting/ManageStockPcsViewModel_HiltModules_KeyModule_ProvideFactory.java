/*
 * Exposes KeyModule.provide through a raw Provider whose get boxes the constant true. create
 * returns one shared, lazily initialized instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

public final class ManageStockPcsViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageStockPcsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to ManageStockPcsViewModel_HiltModules.KeyModule.provide, so the value is defined in
   * one place.
   */
  public static boolean provide() {
    return ManageStockPcsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ManageStockPcsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageStockPcsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
