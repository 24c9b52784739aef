/*
 * Hilt modules registering CrossDockPickingViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule's provide returns true as its key entry.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking;

import androidx.lifecycle.ViewModel;

public final class CrossDockPickingViewModel_HiltModules {
  private CrossDockPickingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CrossDockPickingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
