/*
 * Provider whose get() boxes the value of KeyModule.provide(), which is true. create() hands out
 * one shared instance through InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

public final class PromotionEndListViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PromotionEndListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PromotionEndListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is made when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    static final PromotionEndListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionEndListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
