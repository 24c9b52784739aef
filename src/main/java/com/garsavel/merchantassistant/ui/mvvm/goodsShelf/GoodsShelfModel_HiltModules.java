/*
 * Hilt view-model wiring for GoodsShelfModel. BindsModule exposes the model as a ViewModel, and
 * KeyModule returns true to mark its class key as present.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

import androidx.lifecycle.ViewModel;

public final class GoodsShelfModel_HiltModules {
  private GoodsShelfModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GoodsShelfModel input);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
