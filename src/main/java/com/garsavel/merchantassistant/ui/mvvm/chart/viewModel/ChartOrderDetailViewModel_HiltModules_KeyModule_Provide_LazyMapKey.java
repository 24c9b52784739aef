/*
 * Records ChartOrderDetailViewModel's fully qualified class name as a string key, together with a
 * static field typed to that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

public final class ChartOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   static ChartOrderDetailViewModel keepFieldType;
   public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartOrderDetailViewModel";
}
