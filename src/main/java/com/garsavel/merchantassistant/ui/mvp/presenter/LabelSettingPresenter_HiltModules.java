/*
 * Holds two nested holders tied to LabelSettingPresenter: BindsModule declares binding it as a
 * ViewModel, and KeyModule's provide() always returns true.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class LabelSettingPresenter_HiltModules {
  private LabelSettingPresenter_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LabelSettingPresenter vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
