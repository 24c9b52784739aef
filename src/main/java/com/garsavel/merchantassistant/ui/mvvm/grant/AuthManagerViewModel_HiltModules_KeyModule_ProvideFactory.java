/*
 * Exposes KeyModule.provide as a Provider. create hands out one shared instance, and get boxes the
 * result of KeyModule.provide, which is always true, into a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant;

import javax.inject.Provider;

public final class AuthManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthManagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java loads this holder only when create first reads INSTANCE, so the singleton is built
   * lazily, and class initialization makes that step thread-safe.
   */
  public static final class InstanceHolder {
    static final AuthManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthManagerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
