/*
 * Holds two non-instantiable nested types: BindsModule declares DeliveryReturnInViewModel bound as
 * a ViewModel, and KeyModule.provide() always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn;

import androidx.lifecycle.ViewModel;

public final class DeliveryReturnInViewModel_HiltModules {
  private DeliveryReturnInViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DeliveryReturnInViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
