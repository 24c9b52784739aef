/*
 * Exposes NewProductEditorPresenter_HiltModules.KeyModule.provide through the Provider interface,
 * with get returning its true result boxed as a Boolean. The factory has no fields, so create
 * hands out the single INSTANCE that InstanceHolder builds on first access.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import javax.inject.Provider;

public final class NewProductEditorPresenter_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewProductEditorPresenter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewProductEditorPresenter_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final NewProductEditorPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewProductEditorPresenter_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
