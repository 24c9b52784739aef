/*
 * Declares the single method that injects dependencies into a ChartListFragment.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

public interface ChartListFragment_GeneratedInjector {
  void injectChartListFragment(ChartListFragment chartListFragment);
}
