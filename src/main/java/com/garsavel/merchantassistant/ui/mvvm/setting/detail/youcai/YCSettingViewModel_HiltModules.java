/*
 * Holds the Hilt modules for YCSettingViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule's provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai;

import androidx.lifecycle.ViewModel;

public final class YCSettingViewModel_HiltModules {
  private YCSettingViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(YCSettingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
