/*
 * Groups the two binding holders for StockLimitViewModel: KeyModule reports a constant true value,
 * and BindsModule declares binding the view model to the ViewModel type.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import androidx.lifecycle.ViewModel;

public final class StockLimitViewModel_HiltModules {
  private StockLimitViewModel_HiltModules() {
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

    public abstract ViewModel binds(StockLimitViewModel vm);
  }
}
