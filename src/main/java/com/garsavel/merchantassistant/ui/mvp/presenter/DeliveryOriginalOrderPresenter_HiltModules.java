/*
 * Groups two nested holders for DeliveryOriginalOrderPresenter: BindsModule declares it as a
 * ViewModel binding, and KeyModule.provide() always returns true. The private constructors keep
 * outside code from creating either class or the outer one.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class DeliveryOriginalOrderPresenter_HiltModules {
  private DeliveryOriginalOrderPresenter_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DeliveryOriginalOrderPresenter vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
