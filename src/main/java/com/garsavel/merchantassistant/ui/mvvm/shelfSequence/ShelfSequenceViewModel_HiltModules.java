/*
 * Groups two Hilt module holders for ShelfSequenceViewModel: KeyModule's provide() returns true,
 * and BindsModule declares the binding of that view model as a ViewModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import androidx.lifecycle.ViewModel;

public final class ShelfSequenceViewModel_HiltModules {
  private ShelfSequenceViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShelfSequenceViewModel vm);
  }
}
