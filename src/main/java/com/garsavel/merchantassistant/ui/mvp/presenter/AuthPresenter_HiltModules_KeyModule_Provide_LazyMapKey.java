/*
 * Keeps AuthPresenter's qualified class name as a string key, alongside a field typed to that
 * class.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class AuthPresenter_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.AuthPresenter";

  static AuthPresenter keepFieldType;
}
