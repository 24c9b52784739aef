/*
 * Wraps DeliveryOriginalOrderPresenter_HiltModules.KeyModule.provide(), which returns true, as a
 * javax.inject.Provider. create() returns the one INSTANCE held by InstanceHolder, which the JVM
 * builds on first access, so every caller shares it.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import javax.inject.Provider;

public final class DeliveryOriginalOrderPresenter_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  public static DeliveryOriginalOrderPresenter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeliveryOriginalOrderPresenter_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final DeliveryOriginalOrderPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryOriginalOrderPresenter_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
