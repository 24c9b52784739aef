/*
 * Declares the hook that injects dependencies into AdjustmentListActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface AdjustmentListActivity_GeneratedInjector {
  void injectAdjustmentListActivity(AdjustmentListActivity adjustmentListActivity);
}
