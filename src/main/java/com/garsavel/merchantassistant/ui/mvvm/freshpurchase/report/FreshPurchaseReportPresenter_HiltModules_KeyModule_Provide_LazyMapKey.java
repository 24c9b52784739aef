/*
 * Has the same shape as the BindsModule key class: the presenter's fully qualified name as a
 * string, next to a static presenter-typed field.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

public final class FreshPurchaseReportPresenter_HiltModules_KeyModule_Provide_LazyMapKey {
  static FreshPurchaseReportPresenter keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportPresenter";
}
