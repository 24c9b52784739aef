package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel;

import di.Provider2;

/**
 * Builds a fresh NewChartDetailViewModel on every get(); no instance is cached or shared.
 */
public final class NewChartDetailViewModel_Factory implements Provider2 {
   private final Provider2 modelProvider;

   private NewChartDetailViewModel_Factory(Provider2 modelProvider) {
      this.modelProvider = modelProvider;
   }

   public static NewChartDetailViewModel_Factory create(Provider2 modelProvider) {
      return new NewChartDetailViewModel_Factory(modelProvider);
   }

   public static NewChartDetailViewModel newInstance(ChartModel model) {
      return new NewChartDetailViewModel(model);
   }

   @Override
   public NewChartDetailViewModel get() {
      // The provider must yield a ChartModel, or this cast throws ClassCastException.
      return newInstance((ChartModel)modelProvider.get());
   }
}
