/*
 * Keeps AuthPresenter's fully qualified class name as a string key, with a field typed to that
 * class.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class AuthPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.AuthPresenter";

  static AuthPresenter keepFieldType;
}
