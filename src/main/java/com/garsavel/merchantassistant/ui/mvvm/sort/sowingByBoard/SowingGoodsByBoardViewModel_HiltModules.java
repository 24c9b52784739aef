/*
 * Non-instantiable holder for two Hilt modules for SowingGoodsByBoardViewModel: BindsModule
 * declares it as a ViewModel binding, and KeyModule provides a constant true for it.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard;

import androidx.lifecycle.ViewModel;

public final class SowingGoodsByBoardViewModel_HiltModules {
  private SowingGoodsByBoardViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SowingGoodsByBoardViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
