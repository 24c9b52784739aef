/*
 * Holds the Hilt wiring for NewProductEditorPresenter: BindsModule binds the presenter as a
 * ViewModel, and KeyModule.provide always returns true. Both nested classes have private
 * constructors, so they are never instantiated here.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class NewProductEditorPresenter_HiltModules {
  private NewProductEditorPresenter_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(NewProductEditorPresenter vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
