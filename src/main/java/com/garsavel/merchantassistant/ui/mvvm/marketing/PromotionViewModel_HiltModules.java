/*
 * Holds two nested modules for PromotionViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule supplies a constant.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import androidx.lifecycle.ViewModel;

public final class PromotionViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PromotionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; PromotionViewModel_HiltModules_KeyModule_ProvideFactory reads it.
     */
    public static boolean provide() {
      return true;
    }
  }

  private PromotionViewModel_HiltModules() {
  }
}
