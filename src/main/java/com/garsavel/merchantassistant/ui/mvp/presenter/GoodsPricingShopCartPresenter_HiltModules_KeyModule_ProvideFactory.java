/*
 * Exposes KeyModule.provide as a Provider of Boolean: get boxes the constant true, and create
 * returns one shared instance held in InstanceHolder, which the JVM initializes on first access.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import javax.inject.Provider;

public final class GoodsPricingShopCartPresenter_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoodsPricingShopCartPresenter_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoodsPricingShopCartPresenter_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final GoodsPricingShopCartPresenter_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoodsPricingShopCartPresenter_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
