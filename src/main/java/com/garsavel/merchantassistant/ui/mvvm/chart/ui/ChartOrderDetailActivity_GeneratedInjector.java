/*
 * Declares the single method that injects dependencies into a ChartOrderDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

public interface ChartOrderDetailActivity_GeneratedInjector {
  void injectChartOrderDetailActivity(ChartOrderDetailActivity chartOrderDetailActivity);
}
