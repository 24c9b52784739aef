/*
 * Supplies the KeyModule value through a Provider. get boxes the result of provide, which forwards
 * to FreshPurchaseBranchSelectionViewModel_HiltModules.KeyModule.provide, so every call yields
 * true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public final class FreshPurchaseBranchSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshPurchaseBranchSelectionViewModel_HiltModules_KeyModule_ProvideFactory create(
      
    ) {
    // Always returns the same lazily created instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshPurchaseBranchSelectionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FreshPurchaseBranchSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshPurchaseBranchSelectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
