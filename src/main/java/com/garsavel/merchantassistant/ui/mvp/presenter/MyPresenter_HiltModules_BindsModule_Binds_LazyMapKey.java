package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class MyPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the presenter type referenced alongside its lazy map key.
  static MyPresenter keepFieldType;

  /**
   * This is a plain string copy of the class name, so a rename or package move leaves it stale.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.MyPresenter";
}
