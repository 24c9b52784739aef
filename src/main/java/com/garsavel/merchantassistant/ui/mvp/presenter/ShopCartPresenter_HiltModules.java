package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

/**
 * Groups two nested holders for ShopCartPresenter: KeyModule, whose provide always returns true,
 * and the abstract BindsModule, whose binds maps ShopCartPresenter to ViewModel; all three
 * constructors are private.
 */
public final class ShopCartPresenter_HiltModules {
  private ShopCartPresenter_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ShopCartPresenter vm);
  }
}
