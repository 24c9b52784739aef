/*
 * A two-argument function that compares two ContentAdapterData entries. It delegates to
 * ChartModel.compareSortEntries, passing along the sort direction, field, label, owning model and
 * mode captured at construction. ChartModelComparator with kind 0 passes one of these to
 * ChartModel.invokeSortComparator.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model;

import kotlin.jvm.functions.Function2;

/**
 * Sort model data.
 */
public final class ContentAdapterPairFunction implements Function2 {
  public final boolean ascending;
  public final String field;
  public final String label;
  public final ChartModel chartModel;
  public final int mode;

  public ContentAdapterPairFunction(boolean ascending, String field, String label,
      ChartModel chartModel, int mode) {
    this.ascending = ascending;
    this.field = field;
    this.label = label;
    this.chartModel = chartModel;
    this.mode = mode;
  }

  @Override
  public final Object invoke(Object firstValue, Object secondValue) {
    // Both casts throw ClassCastException if either argument is anything other than
    // ContentAdapterData.
    ContentAdapterData valueA = (ContentAdapterData) firstValue;
    ContentAdapterData valueB = (ContentAdapterData) secondValue;
    return ChartModel.compareSortEntries(ascending, field, label, chartModel, mode, valueA,
        valueB);
  }
}
