/*
 * Stores the qualified class name of ChartSearchModel in the public static lazyClassKeyName
 * string.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model;

public final class ChartSearchModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChartSearchModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartSearchModel";
}
