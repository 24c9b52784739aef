/*
 * Exposes CustomerPresenter_HiltModules.KeyModule.provide() through a javax.inject.Provider.
 * create() returns the one INSTANCE, which the JVM builds when InstanceHolder is first
 * initialized, so repeated calls share one object.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import javax.inject.Provider;

public final class CustomerPresenter_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Autoboxes the primitive boolean into a Boolean.
    return provide();
  }

  public static CustomerPresenter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerPresenter_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CustomerPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerPresenter_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
