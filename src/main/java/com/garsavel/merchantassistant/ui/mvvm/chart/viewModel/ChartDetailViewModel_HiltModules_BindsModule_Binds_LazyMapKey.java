/*
 * Stores ChartDetailViewModel's fully qualified class name as a string key, beside a static field
 * typed to that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

public final class ChartDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   static ChartDetailViewModel keepFieldType;
   public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel";
}
