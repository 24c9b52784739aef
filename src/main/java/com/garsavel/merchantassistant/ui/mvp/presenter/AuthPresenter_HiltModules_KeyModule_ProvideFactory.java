/*
 * Supplies, as a Provider, the Boolean from AuthPresenter_HiltModules.KeyModule.provide(), which
 * is always true. create() returns the single instance in InstanceHolder, which the JVM
 * initializes lazily on first use, so every create() call returns the same object.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import javax.inject.Provider;

public final class AuthPresenter_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthPresenter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthPresenter_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AuthPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthPresenter_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
