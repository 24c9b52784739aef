/*
 * Pairs the presenter's fully qualified class name, held as a string, with a static field typed as
 * the presenter.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

public final class FreshPurchaseReportPresenter_HiltModules_BindsModule_Binds_LazyMapKey {
  static FreshPurchaseReportPresenter keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportPresenter";
}
