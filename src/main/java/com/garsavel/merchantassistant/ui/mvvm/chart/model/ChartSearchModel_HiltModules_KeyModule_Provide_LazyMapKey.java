/*
 * Keeps the qualified class name of ChartSearchModel as a string key in the static
 * lazyClassKeyName.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model;

public final class ChartSearchModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChartSearchModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartSearchModel";
}
