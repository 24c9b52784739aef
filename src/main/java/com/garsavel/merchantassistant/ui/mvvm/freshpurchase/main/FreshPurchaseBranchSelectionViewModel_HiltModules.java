/*
 * Groups two nested module holders for FreshPurchaseBranchSelectionViewModel. Their private
 * constructors prevent any of these classes from being instantiated.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import androidx.lifecycle.ViewModel;

public final class FreshPurchaseBranchSelectionViewModel_HiltModules {
  private FreshPurchaseBranchSelectionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FreshPurchaseBranchSelectionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Constant true, which the KeyModule ProvideFactory forwards.
      return true;
    }
  }
}
