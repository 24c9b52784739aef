/*
 * Exposes the key module's flag through a stateless provider. create returns one instance kept by
 * the holder class, and get boxes the primitive result into a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail;

import javax.inject.Provider;

public final class FreshPurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshPurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, which is sound because the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshPurchaseItemDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FreshPurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshPurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
