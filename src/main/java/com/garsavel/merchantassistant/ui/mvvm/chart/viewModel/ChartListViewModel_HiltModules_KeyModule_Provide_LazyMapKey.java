/*
 * Holds ChartListViewModel's fully qualified class name as a string key, alongside a static field
 * declared with that class type.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

public final class ChartListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   static ChartListViewModel keepFieldType;
   public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartListViewModel";
}
