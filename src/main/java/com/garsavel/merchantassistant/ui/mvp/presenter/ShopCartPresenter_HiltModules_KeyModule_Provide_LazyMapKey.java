/*
 * Keeps ShopCartPresenter's fully qualified class name as a string, next to a static field
 * declared with that type.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class ShopCartPresenter_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShopCartPresenter keepFieldType;
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.ShopCartPresenter";
}
