package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class NewProductEditorPresenter_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the presenter type referenced alongside its lazy map key.
  static NewProductEditorPresenter keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.NewProductEditorPresenter";
}
