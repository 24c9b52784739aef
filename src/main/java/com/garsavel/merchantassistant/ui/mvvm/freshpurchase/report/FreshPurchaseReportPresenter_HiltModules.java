/*
 * Holds the two Hilt modules for FreshPurchaseReportPresenter. BindsModule binds the presenter as
 * a ViewModel, and KeyModule's provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import androidx.lifecycle.ViewModel;

public final class FreshPurchaseReportPresenter_HiltModules {
  private FreshPurchaseReportPresenter_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FreshPurchaseReportPresenter vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
