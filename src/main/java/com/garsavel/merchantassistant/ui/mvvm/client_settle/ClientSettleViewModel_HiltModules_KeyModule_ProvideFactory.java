/*
 * Provides KeyModule's boolean through one shared factory instance; get() boxes what
 * KeyModule.provide() returns, which is always true.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle;

/**
 * Hilt 生成的 KeyModule 工厂。
 */
public final class ClientSettleViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClientSettleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ClientSettleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is created when create() first touches this class, and that same
   * instance is returned on every later call.
   */
  public static final class InstanceHolder {
    static final ClientSettleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientSettleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
