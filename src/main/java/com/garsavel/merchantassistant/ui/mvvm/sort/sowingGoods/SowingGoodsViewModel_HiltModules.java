/*
 * Non-instantiable holder for two Hilt modules tied to SowingGoodsViewModel: BindsModule declares
 * it as a ViewModel binding, and KeyModule provides a constant true for it.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods;

import androidx.lifecycle.ViewModel;

public final class SowingGoodsViewModel_HiltModules {
  private SowingGoodsViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SowingGoodsViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
