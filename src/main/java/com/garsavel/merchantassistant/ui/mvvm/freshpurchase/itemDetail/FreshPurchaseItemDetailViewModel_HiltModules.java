/*
 * Holds the two injection modules for the item detail view model. BindsModule exposes the concrete
 * view model as a ViewModel, and KeyModule supplies a constant flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail;

import androidx.lifecycle.ViewModel;

public final class FreshPurchaseItemDetailViewModel_HiltModules {
  private FreshPurchaseItemDetailViewModel_HiltModules() {

  }

  public abstract static class BindsModule {
    private BindsModule() {

    }

    public abstract ViewModel binds(
        FreshPurchaseItemDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {

    }

    public static boolean provide() {
      // Returns true on every call, whatever the state.
      return true;
    }
  }
}
