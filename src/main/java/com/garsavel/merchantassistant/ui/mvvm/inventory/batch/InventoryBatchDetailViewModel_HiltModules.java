/*
 * Holds two module shapes for InventoryBatchDetailViewModel: BindsModule binds it as a ViewModel,
 * and KeyModule's provide() always returns true for its key.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import androidx.lifecycle.ViewModel;

public final class InventoryBatchDetailViewModel_HiltModules {
  private InventoryBatchDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(
        InventoryBatchDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
