/*
 * Holds two nested module classes for ShelvesOnDetailViewModel: BindsModule declares binds, typing
 * the view model as ViewModel, and KeyModule.provide returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

import androidx.lifecycle.ViewModel;

public final class ShelvesOnDetailViewModel_HiltModules {
  private ShelvesOnDetailViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShelvesOnDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
