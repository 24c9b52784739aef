/*
 * Holds a binds declaration mapping ManageStockPcsViewModel to ViewModel, and a key module whose
 * provide returns true; private constructors block instantiation.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import androidx.lifecycle.ViewModel;

public final class ManageStockPcsViewModel_HiltModules {
  private ManageStockPcsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ManageStockPcsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
