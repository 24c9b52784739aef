/*
 * Groups two Hilt modules for ShelvesInventoryBatchViewModel: BindsModule binds it as a ViewModel,
 * and KeyModule.provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch;

import androidx.lifecycle.ViewModel;

public final class ShelvesInventoryBatchViewModel_HiltModules {
  private ShelvesInventoryBatchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShelvesInventoryBatchViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
