/*
 * Exposes KeyModule.provide as a Provider of Boolean: get boxes the constant true, and create
 * returns one shared instance held in InstanceHolder, which the JVM initializes on first access.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import javax.inject.Provider;

public final class GoodsPricingTypePresenter_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoodsPricingTypePresenter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoodsPricingTypePresenter_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final GoodsPricingTypePresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoodsPricingTypePresenter_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
