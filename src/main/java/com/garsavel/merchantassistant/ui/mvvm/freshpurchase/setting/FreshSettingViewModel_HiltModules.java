/*
 * Nests BindsModule, which ties FreshSettingViewModel to the ViewModel type, and KeyModule, whose
 * provide returns true unconditionally.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import androidx.lifecycle.ViewModel;

public final class FreshSettingViewModel_HiltModules {
  private FreshSettingViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FreshSettingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
