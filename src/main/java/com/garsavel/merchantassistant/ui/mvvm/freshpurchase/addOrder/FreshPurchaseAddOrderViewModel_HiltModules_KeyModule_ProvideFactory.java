/*
 * Exposes KeyModule.provide as a Provider of Boolean. Get boxes the always-true result, and create
 * hands out one shared factory built lazily through the holder class.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

import javax.inject.Provider;

public final class FreshPurchaseAddOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshPurchaseAddOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshPurchaseAddOrderViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FreshPurchaseAddOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshPurchaseAddOrderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
