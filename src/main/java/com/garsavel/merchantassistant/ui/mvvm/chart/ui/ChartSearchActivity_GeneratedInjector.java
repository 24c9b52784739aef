/*
 * Declares the single method that injects dependencies into a ChartSearchActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

public interface ChartSearchActivity_GeneratedInjector {
  void injectChartSearchActivity(ChartSearchActivity chartSearchActivity);
}
