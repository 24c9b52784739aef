/*
 * Declares the single method that injects dependencies into a ChartDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

public interface ChartDetailActivity_GeneratedInjector {
  void injectChartDetailActivity(ChartDetailActivity chartDetailActivity);
}
