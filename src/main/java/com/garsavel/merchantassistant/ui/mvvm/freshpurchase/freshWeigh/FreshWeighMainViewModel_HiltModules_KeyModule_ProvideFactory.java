/*
 * Supplies KeyModule's constant true through a javax.inject.Provider. create always returns the
 * one instance held in InstanceHolder, which is built when that nested class is first loaded. get
 * boxes the value returned by provide.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

public final class FreshWeighMainViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshWeighMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshWeighMainViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FreshWeighMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshWeighMainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
