/*
 * Holds two nested modules for PromotionEndListViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule supplies a constant.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import androidx.lifecycle.ViewModel;

public final class PromotionEndListViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PromotionEndListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; KeyModule_ProvideFactory forwards to this value.
     */
    public static boolean provide() {
      return true;
    }
  }

  private PromotionEndListViewModel_HiltModules() {
  }
}
