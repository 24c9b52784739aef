/*
 * Groups two nested modules for FreshPurchaseCostDetailViewModel: one binds it as a ViewModel, the
 * other supplies a constant key value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost;

import androidx.lifecycle.ViewModel;

public final class FreshPurchaseCostDetailViewModel_HiltModules {
  private FreshPurchaseCostDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding; the view model has no body here and is exposed under the ViewModel type.
     */
    public abstract ViewModel binds(FreshPurchaseCostDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; KeyModule_ProvideFactory returns this value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
