/*
 * Exposes KeyModule.provide through a Provider, and get boxes its result, always true, into a
 * Boolean. create returns the one instance held by InstanceHolder instead of building a new one.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ClientInfoViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
