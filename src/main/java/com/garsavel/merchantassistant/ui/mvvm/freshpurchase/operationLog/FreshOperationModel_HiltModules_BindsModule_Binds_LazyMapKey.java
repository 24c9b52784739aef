/*
 * Holds the fully qualified name of FreshOperationModel as a public static string, next to a
 * static field typed as that model.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog;

public final class FreshOperationModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FreshOperationModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.FreshOperationModel";
}
