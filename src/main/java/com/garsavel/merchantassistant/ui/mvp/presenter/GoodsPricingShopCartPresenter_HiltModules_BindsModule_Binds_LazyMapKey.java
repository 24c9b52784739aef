/*
 * Holds the fully qualified class name of GoodsPricingShopCartPresenter as a string key, next to a
 * static field typed to that presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class GoodsPricingShopCartPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
  static GoodsPricingShopCartPresenter keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingShopCartPresenter";
}
