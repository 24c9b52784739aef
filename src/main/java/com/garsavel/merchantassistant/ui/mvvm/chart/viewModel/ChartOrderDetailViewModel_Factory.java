/*
 * Builds ChartOrderDetailViewModel instances for a javax.inject Provider graph, pulling a
 * ChartModel from the supplied model provider each time get is called.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel;

import javax.inject.Provider;

public final class ChartOrderDetailViewModel_Factory implements Provider {
   private final Provider modelProvider;

   private ChartOrderDetailViewModel_Factory(Provider modelProvider) {
      this.modelProvider = modelProvider;
   }

   public static ChartOrderDetailViewModel_Factory create(Provider modelProvider) {
      return new ChartOrderDetailViewModel_Factory(modelProvider);
   }

   public static ChartOrderDetailViewModel newInstance(ChartModel model) {
      return new ChartOrderDetailViewModel(model);
   }

   @Override
   public ChartOrderDetailViewModel get() {
      // Every call asks the model provider again and constructs a new view model, so no instance
      // is shared between calls. A non-ChartModel value from the provider makes the cast fail.
      return newInstance((ChartModel)modelProvider.get());
   }
}
