/*
 * Exposes KeyModule.provide() as a javax.inject.Provider; get() boxes its true result into a
 * Boolean, and create() returns the one lazily built shared instance from InstanceHolder, so
 * callers allocate no new factories.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn;

import javax.inject.Provider;

public final class DeliveryReturnInViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeliveryReturnInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeliveryReturnInViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final DeliveryReturnInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryReturnInViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
