/*
 * Declares the hook that injects dependencies into AdjustmentReasonListActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface AdjustmentReasonListActivity_GeneratedInjector {
  void injectAdjustmentReasonListActivity(AdjustmentReasonListActivity adjustmentReasonListActivity);
}
