/*
 * Keeps LabelPrintPresenter's fully qualified class name as a string key, plus a static field of
 * its type.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class LabelPrintPresenter_HiltModules_KeyModule_Provide_LazyMapKey {
  static LabelPrintPresenter keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.LabelPrintPresenter";
}
