package com.garsavel.merchantassistant.ui.mvp.presenter;

/**
 * Holds ShopCartPresenter's fully qualified class name as a string key, next to a static field of
 * that type.
 */
public final class ShopCartPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
  static ShopCartPresenter keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.ShopCartPresenter";
}
