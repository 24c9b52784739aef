package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class MyPresenter_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the presenter type referenced alongside its lazy map key.
  static MyPresenter keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.MyPresenter";
}
