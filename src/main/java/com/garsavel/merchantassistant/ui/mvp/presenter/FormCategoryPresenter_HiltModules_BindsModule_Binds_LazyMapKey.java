/*
 * Holds FormCategoryPresenter's fully qualified name as a string key, plus an unassigned field of
 * that type.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class FormCategoryPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
  static FormCategoryPresenter keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.FormCategoryPresenter";
}
