/*
 * Groups two Hilt modules for the add-order view model: BindsModule maps it to ViewModel, and
 * KeyModule's provide always answers true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder;

import androidx.lifecycle.ViewModel;

public final class FreshPurchaseAddOrderViewModel_HiltModules {
  private FreshPurchaseAddOrderViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FreshPurchaseAddOrderViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
