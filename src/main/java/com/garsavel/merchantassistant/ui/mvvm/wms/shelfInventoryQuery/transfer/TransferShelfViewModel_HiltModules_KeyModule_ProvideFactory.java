/*
 * Wraps KeyModule.provide in a Provider whose get autoboxes the boolean. create returns the single
 * instance in InstanceHolder, which the JVM creates when that holder class is first used.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer;

import javax.inject.Provider;

public final class TransferShelfViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferShelfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferShelfViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TransferShelfViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferShelfViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
