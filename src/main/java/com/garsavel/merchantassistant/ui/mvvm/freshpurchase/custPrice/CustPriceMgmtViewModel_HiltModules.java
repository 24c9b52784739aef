/*
 * Groups two nested modules for CustPriceMgmtViewModel: one binds it as a ViewModel, one supplies
 * a constant key value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

import androidx.lifecycle.ViewModel;

public final class CustPriceMgmtViewModel_HiltModules {
  private CustPriceMgmtViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body; it exposes the view model under the ViewModel type.
     */
    public abstract ViewModel binds(CustPriceMgmtViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; returned through KeyModule_ProvideFactory.
     */
    public static boolean provide() {
      return true;
    }
  }
}
