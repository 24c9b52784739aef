/*
 * Holds FormCategoryPresenter's view-model registration: BindsModule declares it as a ViewModel,
 * and KeyModule.provide() always returns true.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class FormCategoryPresenter_HiltModules {
  private FormCategoryPresenter_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FormCategoryPresenter vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
