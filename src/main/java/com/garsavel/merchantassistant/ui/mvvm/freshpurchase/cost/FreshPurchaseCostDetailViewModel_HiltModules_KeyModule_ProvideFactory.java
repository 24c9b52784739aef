/*
 * Singleton Provider that hands out the KeyModule's constant flag. create returns one shared
 * instance, and get or the static provide forward to KeyModule.provide.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

import javax.inject.Provider;

public final class FreshPurchaseCostDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Autoboxes the primitive into a Boolean to satisfy Provider.
    return provide();
  }

  public static FreshPurchaseCostDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class initializes on first access, so the single instance is built lazily and
    // once, guarded by class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshPurchaseCostDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FreshPurchaseCostDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshPurchaseCostDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
