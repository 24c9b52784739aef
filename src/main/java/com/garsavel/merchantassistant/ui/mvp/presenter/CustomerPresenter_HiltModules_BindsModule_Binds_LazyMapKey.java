/*
 * Pairs the fully qualified name of CustomerPresenter, as a string, with a static field declared
 * as that type.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class CustomerPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.CustomerPresenter";

  static CustomerPresenter keepFieldType;
}
