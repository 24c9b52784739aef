/*
 * Declares BindsModule, which binds GoodsPricingShopCartPresenter as an androidx ViewModel, and
 * KeyModule, whose provide returns true; private constructors block instantiation from outside.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class GoodsPricingShopCartPresenter_HiltModules {
  private GoodsPricingShopCartPresenter_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GoodsPricingShopCartPresenter vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
