/*
 * Groups two nested classes for ClientManagePresenter. BindsModule declares an abstract method
 * that types it as an androidx ViewModel, and KeyModule.provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class ClientManagePresenter_HiltModules {
  private ClientManagePresenter_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ClientManagePresenter vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
