/*
 * Groups two Hilt modules for ShelvesInventoryDetailViewModel: BindsModule binds it as a
 * ViewModel, and KeyModule.provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail;

import androidx.lifecycle.ViewModel;

public final class ShelvesInventoryDetailViewModel_HiltModules {
  private ShelvesInventoryDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShelvesInventoryDetailViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
