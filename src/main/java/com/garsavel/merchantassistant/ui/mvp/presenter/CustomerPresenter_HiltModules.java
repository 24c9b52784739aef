/*
 * Groups two nested classes for CustomerPresenter. BindsModule declares an abstract method that
 * types it as an androidx ViewModel, and KeyModule.provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class CustomerPresenter_HiltModules {
  private CustomerPresenter_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CustomerPresenter vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
