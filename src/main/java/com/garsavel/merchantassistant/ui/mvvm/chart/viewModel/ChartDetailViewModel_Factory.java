/*
 * Builds ChartDetailViewModel instances for a javax.inject Provider graph, taking a ChartModel
 * from the supplied model provider on every get call.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel;

import javax.inject.Provider;

public final class ChartDetailViewModel_Factory implements Provider {
   private final Provider modelProvider;

   private ChartDetailViewModel_Factory(Provider modelProvider) {
      this.modelProvider = modelProvider;
   }

   public static ChartDetailViewModel_Factory create(Provider modelProvider) {
      return new ChartDetailViewModel_Factory(modelProvider);
   }

   public static ChartDetailViewModel newInstance(ChartModel model) {
      return new ChartDetailViewModel(model);
   }

   @Override
   public ChartDetailViewModel get() {
      // The model provider is queried on each call and newInstance always constructs afresh, so
      // repeated get calls return distinct view models. A provider yielding something other than a
      // ChartModel fails the cast.
      return newInstance((ChartModel)modelProvider.get());
   }
}
