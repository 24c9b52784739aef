/*
 * Provider that wraps KeyModule.provide(), boxing its constant true on every get(). Callers share
 * the one instance that create() returns from InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

public final class PromotionViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates straight to PromotionViewModel_HiltModules.KeyModule, so this always returns true.
   */
  public static boolean provide() {
    return PromotionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
