package com.garsavel.merchantassistant.ui.mvvm.client_settle;

/**
 * Hilt 生成的 lazy class key，保存 ViewModel 的类名。
 */
public final class ClientSettleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ClientSettleViewModel keepFieldType;

  /**
   * Must equal ClientSettleViewModel's fully qualified name; update it if the class is renamed or
   * moved.
   */
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleViewModel";
}
