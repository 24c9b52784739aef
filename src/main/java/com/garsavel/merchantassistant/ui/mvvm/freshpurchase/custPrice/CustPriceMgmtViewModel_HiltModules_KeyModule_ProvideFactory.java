/*
 * Singleton Provider of the KeyModule's constant flag; create returns the shared instance, and get
 * and provide forward to KeyModule.provide.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

import javax.inject.Provider;

public final class CustPriceMgmtViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean for Provider.
    return provide();
  }

  public static CustPriceMgmtViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder initializes on first access, creating the instance once and lazily.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustPriceMgmtViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CustPriceMgmtViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustPriceMgmtViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
