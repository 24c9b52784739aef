/*
 * Keeps NewChartDetailViewModel's fully qualified class name as a string key, paired with a static
 * field that is declared with that class type.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

public final class NewChartDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   static NewChartDetailViewModel keepFieldType;
   public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.NewChartDetailViewModel";
}
