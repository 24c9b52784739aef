/*
 * Groups the two Hilt modules for FreshWeighMainViewModel. BindsModule binds it as a ViewModel,
 * and KeyModule's provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

import androidx.lifecycle.ViewModel;

public final class FreshWeighMainViewModel_HiltModules {
  private FreshWeighMainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FreshWeighMainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
