/*
 * Groups two Hilt module shells for ShelfManagerViewModel: BindsModule binds it to the ViewModel
 * type, and KeyModule supplies a constant flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import androidx.lifecycle.ViewModel;

public final class ShelfManagerViewModel_HiltModules {
  private ShelfManagerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShelfManagerViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the KeyModule_ProvideFactory forwards its get() and provide() to this method.
     */
    public static boolean provide() {
      return true;
    }
  }
}
