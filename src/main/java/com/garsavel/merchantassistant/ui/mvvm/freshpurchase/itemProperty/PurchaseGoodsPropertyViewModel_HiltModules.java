/*
 * Groups the injection modules for the property view model. BindsModule exposes it as a ViewModel
 * and KeyModule provides a fixed flag, and both have private constructors, so neither is ever
 * instantiated.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.lifecycle.ViewModel;

public final class PurchaseGoodsPropertyViewModel_HiltModules {
  private PurchaseGoodsPropertyViewModel_HiltModules() {

  }

  public abstract static class BindsModule {
    private BindsModule() {

    }

    public abstract ViewModel binds(
        PurchaseGoodsPropertyViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {

    }

    public static boolean provide() {
      return true;
    }
  }
}
