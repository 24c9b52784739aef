/*
 * Holds Hilt's ViewModel registration: BindsModule exposes ClientSettleViewModel as a ViewModel,
 * and KeyModule supplies the marker value for its key.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle;

import androidx.lifecycle.ViewModel;

/**
 * Hilt 生成的 ViewModel 注册 Module。
 */
public final class ClientSettleViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ClientSettleViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  private ClientSettleViewModel_HiltModules() {
  }
}
