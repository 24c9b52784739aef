/*
 * Pairs a static ClientManagePresenter field with a public static string that holds that class's
 * fully qualified name.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class ClientManagePresenter_HiltModules_KeyModule_Provide_LazyMapKey {
  static ClientManagePresenter keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvp.presenter.ClientManagePresenter";
}
