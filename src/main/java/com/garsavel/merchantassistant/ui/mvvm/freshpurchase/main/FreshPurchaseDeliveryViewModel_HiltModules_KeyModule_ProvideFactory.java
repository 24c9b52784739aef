/*
 * Exposes KeyModule.provide as a Provider<Boolean>. get delegates to the static provide, which
 * forwards to KeyModule and so always yields true. create returns the one shared instance kept in
 * InstanceHolder, which is initialized on first access.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import dagger.internal.Provider;

public final class FreshPurchaseDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshPurchaseDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshPurchaseDeliveryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FreshPurchaseDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshPurchaseDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
