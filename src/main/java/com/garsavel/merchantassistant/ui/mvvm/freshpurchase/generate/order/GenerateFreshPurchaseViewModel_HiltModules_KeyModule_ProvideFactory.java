/*
 * Exposes KeyModule.provide as a javax.inject.Provider of Boolean; get boxes the value, which is
 * always true, and create hands out one shared factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

public final class GenerateFreshPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GenerateFreshPurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GenerateFreshPurchaseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once by the JVM when InstanceHolder is first touched, through create.
   */
  public static final class InstanceHolder {
    static final GenerateFreshPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenerateFreshPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
