/*
 * Builds NewChartDetailViewModel instances for a javax.inject Provider graph, pulling a ChartModel
 * from the supplied model provider on each get call.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel;

import javax.inject.Provider;

public final class NewChartDetailViewModel_Factory implements Provider {
   private final Provider modelProvider;

   private NewChartDetailViewModel_Factory(Provider modelProvider) {
      this.modelProvider = modelProvider;
   }

   public static NewChartDetailViewModel_Factory create(Provider modelProvider) {
      return new NewChartDetailViewModel_Factory(modelProvider);
   }

   public static NewChartDetailViewModel newInstance(ChartModel model) {
      return new NewChartDetailViewModel(model);
   }

   @Override
   public NewChartDetailViewModel get() {
      // The model provider is asked again on every call and a new view model is constructed each
      // time. If the provider yields anything other than a ChartModel, the cast throws.
      return newInstance((ChartModel)modelProvider.get());
   }
}
