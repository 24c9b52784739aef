/*
 * Groups two holders for the detail view model: KeyModule, whose provide() always returns true,
 * and BindsModule, whose abstract binds exposes the view model as a ViewModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail;

import androidx.lifecycle.ViewModel;

public final class WmsProcurementStorageDetailViewModel_HiltModules {
  private WmsProcurementStorageDetailViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WmsProcurementStorageDetailViewModel vm);
  }
}
