/*
 * Builds ChartListViewModel instances for a javax.inject Provider graph, taking a ChartModel from
 * the supplied model provider on every get call.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel;

import javax.inject.Provider;

public final class ChartListViewModel_Factory implements Provider {
   private final Provider modelProvider;

   private ChartListViewModel_Factory(Provider modelProvider) {
      this.modelProvider = modelProvider;
   }

   public static ChartListViewModel_Factory create(Provider modelProvider) {
      return new ChartListViewModel_Factory(modelProvider);
   }

   public static ChartListViewModel newInstance(ChartModel model) {
      return new ChartListViewModel(model);
   }

   @Override
   public ChartListViewModel get() {
      // Each call queries the model provider and constructs a new view model, so instances are
      // never reused. A non-ChartModel value from the provider fails the cast.
      return newInstance((ChartModel)modelProvider.get());
   }
}
