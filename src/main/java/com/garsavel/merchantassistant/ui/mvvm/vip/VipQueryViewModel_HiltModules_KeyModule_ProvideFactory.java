/*
 * Provider of the Boolean from the key module, shared through one lazily created instance. Every
 * call returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip;

import javax.inject.Provider;

public final class VipQueryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide, which delegates to KeyModule.provide and so always
    // yields true.
    return provide();
  }

  public static VipQueryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VipQueryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final VipQueryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VipQueryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
