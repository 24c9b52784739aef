/*
 * Hands the property view model's key flag to the injection graph through a stateless provider.
 * create reuses one shared instance from the holder class, and get boxes the flag into a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import javax.inject.Provider;

public final class PurchaseGoodsPropertyViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseGoodsPropertyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Reads the value from the key module, which returns true on every call.
    return PurchaseGoodsPropertyViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PurchaseGoodsPropertyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseGoodsPropertyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
