/*
 * Dagger factory for KeyModule's boolean value. get boxes provide's result, which is always true,
 * and create returns one shared factory built through the holder class on first use.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import dagger.internal.Factory;

public final class UserManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserManagerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final UserManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserManagerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
