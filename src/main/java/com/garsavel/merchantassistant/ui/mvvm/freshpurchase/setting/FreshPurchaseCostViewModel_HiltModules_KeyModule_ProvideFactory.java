/*
 * Exposes KeyModule.provide as a Provider of Boolean. get and the static provide both delegate to
 * FreshPurchaseCostViewModel_HiltModules.KeyModule, so every call yields true. create always
 * returns the single instance held in InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import javax.inject.Provider;

public final class FreshPurchaseCostViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshPurchaseCostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshPurchaseCostViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FreshPurchaseCostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshPurchaseCostViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
