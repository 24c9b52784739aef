/*
 * Holds the two Hilt module shapes for ShelfSelectViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule.provide returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect;

import androidx.lifecycle.ViewModel;

/**
 * The Hilt modules for {@link ShelfSelectViewModel}.
 */
public final class ShelfSelectViewModel_HiltModules {

  private ShelfSelectViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(ShelfSelectViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
