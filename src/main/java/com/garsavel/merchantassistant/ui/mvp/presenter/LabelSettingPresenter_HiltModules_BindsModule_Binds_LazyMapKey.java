/*
 * Keeps LabelSettingPresenter's fully qualified class name as a string key, plus a static field of
 * its type.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class LabelSettingPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
  static LabelSettingPresenter keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.LabelSettingPresenter";
}
