/*
 * Supplies, as a Provider, the Boolean from AddBrandViewModel_HiltModules.KeyModule.provide(),
 * which is always true. create() returns the one instance held in InstanceHolder, which the JVM
 * initializes lazily on first access, so repeated create() calls return the same object.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import javax.inject.Provider;

public final class AddBrandViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddBrandViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddBrandViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AddBrandViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBrandViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
