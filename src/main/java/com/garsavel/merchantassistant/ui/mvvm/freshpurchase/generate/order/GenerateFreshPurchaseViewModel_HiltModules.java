/*
 * Groups two nested holders: BindsModule, whose abstract binds takes a
 * GenerateFreshPurchaseViewModel and returns it as a ViewModel, and KeyModule, whose provide
 * always returns true; private constructors prevent instantiation.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import androidx.lifecycle.ViewModel;

public final class GenerateFreshPurchaseViewModel_HiltModules {
  private GenerateFreshPurchaseViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GenerateFreshPurchaseViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
