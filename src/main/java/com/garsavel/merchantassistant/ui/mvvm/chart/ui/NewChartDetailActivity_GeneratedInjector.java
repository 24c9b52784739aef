/*
 * Declares the single method that injects dependencies into a NewChartDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

public interface NewChartDetailActivity_GeneratedInjector {
  void injectNewChartDetailActivity(NewChartDetailActivity newChartDetailActivity);
}
