/*
 * Groups two nested holders for ShelvesInventoryListViewModel: BindsModule declares it as a
 * ViewModel through the abstract binds, and KeyModule's provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

import androidx.lifecycle.ViewModel;

public final class ShelvesInventoryListViewModel_HiltModules {
  private ShelvesInventoryListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShelvesInventoryListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
