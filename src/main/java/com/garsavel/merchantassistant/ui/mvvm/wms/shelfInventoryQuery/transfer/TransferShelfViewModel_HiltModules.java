/*
 * Groups TransferShelfViewModel's Hilt modules: BindsModule declares it as a ViewModel binding,
 * and KeyModule.provide returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer;

import androidx.lifecycle.ViewModel;

/**
 * The Hilt modules for {@link TransferShelfViewModel}.
 */
public final class TransferShelfViewModel_HiltModules {

  private TransferShelfViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(TransferShelfViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
