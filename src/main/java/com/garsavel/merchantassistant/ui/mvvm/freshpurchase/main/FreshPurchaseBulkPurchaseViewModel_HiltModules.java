/*
 * Holds two module classes for FreshPurchaseBulkPurchaseViewModel. BindsModule declares the view
 * model as a ViewModel binding, and KeyModule supplies a constant flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import androidx.lifecycle.ViewModel;

public final class FreshPurchaseBulkPurchaseViewModel_HiltModules {
  private FreshPurchaseBulkPurchaseViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FreshPurchaseBulkPurchaseViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Boxes true and unboxes it for the primitive return, so the result is always true.
      return Boolean.valueOf(true);
    }
  }
}
