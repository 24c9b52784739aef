/*
 * Holds the same pair as the Binds key holder: a static field of type FreshOperationModel and a
 * public static string that names that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog;

public final class FreshOperationModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FreshOperationModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.FreshOperationModel";
}
