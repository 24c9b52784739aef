/*
 * Groups two Hilt module holders for StoreListViewModel: BindsModule exposes it as a ViewModel,
 * and KeyModule's provide always returns true. Private constructors block instantiation.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store;

import androidx.lifecycle.ViewModel;

public final class StoreListViewModel_HiltModules {
  private StoreListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(StoreListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
