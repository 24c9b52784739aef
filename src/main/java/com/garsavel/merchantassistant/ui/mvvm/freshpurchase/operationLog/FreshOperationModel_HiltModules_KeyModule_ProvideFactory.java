/*
 * Wraps KeyModule.provide in a javax.inject Provider: get boxes its always-true result into a
 * Boolean, and create hands out one shared factory kept in a lazily initialized nested class.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog;

import javax.inject.Provider;

public final class FreshOperationModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshOperationModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshOperationModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FreshOperationModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshOperationModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
