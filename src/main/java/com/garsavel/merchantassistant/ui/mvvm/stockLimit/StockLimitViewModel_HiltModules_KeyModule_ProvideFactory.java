/*
 * Provider that always yields true by delegating to KeyModule.provide, with create returning one
 * shared factory instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import javax.inject.Provider;

public final class StockLimitViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // The boolean result is autoboxed to Boolean to satisfy the Provider type.
    return provide();
  }

  public static StockLimitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StockLimitViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created lazily on the first create call, with class initialization making it thread-safe.
   */
  public static final class InstanceHolder {
    static final StockLimitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StockLimitViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
