/*
 * Groups two holders for AuthPresenter: BindsModule's abstract binds() exposes the presenter as a
 * ViewModel, and KeyModule.provide() always returns true.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class AuthPresenter_HiltModules {
  private AuthPresenter_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AuthPresenter vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
