/*
 * Exposes KeyModule's boolean as a javax.inject Provider. Each get delegates to the static
 * provide, which returns KeyModule.provide's value of true. create returns one shared instance
 * held in InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FreshWeighPurchaseDetailViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshWeighPurchaseDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshWeighPurchaseDetailViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays building INSTANCE until create first touches it. JVM class
  // initialization builds it only once.
  public static final class InstanceHolder {
    static final FreshWeighPurchaseDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshWeighPurchaseDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
