/*
 * Groups two nested holders for AuthManagerViewModel: BindsModule declares an abstract binding
 * that exposes it as a ViewModel, and KeyModule.provide returns true on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant;

import androidx.lifecycle.ViewModel;

public final class AuthManagerViewModel_HiltModules {
  private AuthManagerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AuthManagerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
