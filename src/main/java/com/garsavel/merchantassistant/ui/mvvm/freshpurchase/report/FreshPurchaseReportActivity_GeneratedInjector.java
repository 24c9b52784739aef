package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

/**
 * Hilt_FreshPurchaseReportActivity casts its component to this interface to inject
 * FreshPurchaseReportActivity.
 */
public interface FreshPurchaseReportActivity_GeneratedInjector {
  void injectFreshPurchaseReportActivity(FreshPurchaseReportActivity freshPurchaseReportActivity);
}
