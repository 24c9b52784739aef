/*
 * Holds two nested module classes for CargoLocationListViewModel: BindsModule declares binds,
 * typing the view model as ViewModel, and KeyModule.provide returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation;

import androidx.lifecycle.ViewModel;

public final class CargoLocationListViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation from outside the class.
   */
  private CargoLocationListViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CargoLocationListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
