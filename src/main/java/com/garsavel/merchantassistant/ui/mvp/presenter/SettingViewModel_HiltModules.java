/*
 * Groups two nested holders for SettingViewModel: KeyModule, whose provide always returns true,
 * and the abstract BindsModule, whose binds maps SettingViewModel to ViewModel; all three
 * constructors are private.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingViewModel vm);
  }
}
