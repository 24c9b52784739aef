/*
 * Holds the two Hilt modules for UserManagerViewModel. BindsModule binds the view model as a
 * ViewModel, and KeyModule supplies a constant key value. Private constructors mean none of these
 * classes can be created.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import androidx.lifecycle.ViewModel;

public final class UserManagerViewModel_HiltModules {
  private UserManagerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(
        UserManagerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Its only role is to provide a value under this view model's key.
     */
    public static boolean provide() {
      return true;
    }
  }
}
