/*
 * Groups two Hilt module holders for WMSSettingViewModel: BindsModule exposes it as a ViewModel,
 * and KeyModule's provide always returns true. Private constructors block instantiation.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting;

import androidx.lifecycle.ViewModel;

public final class WMSSettingViewModel_HiltModules {
  private WMSSettingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WMSSettingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
