/*
 * Groups two nested holders for FreshOperationModel: BindsModule declares an abstract binds method
 * that takes the model and returns it as a ViewModel, and KeyModule.provide always returns true.
 * Private constructors stop all three classes from being instantiated.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog;

import androidx.lifecycle.ViewModel;

public final class FreshOperationModel_HiltModules {
  private FreshOperationModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FreshOperationModel freshOperationModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
