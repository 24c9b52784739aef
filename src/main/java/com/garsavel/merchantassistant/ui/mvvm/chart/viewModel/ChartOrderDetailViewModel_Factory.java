package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel;

import di.Provider2;

/**
 * Builds a fresh ChartOrderDetailViewModel on every get(); no instance is cached or shared.
 */
public final class ChartOrderDetailViewModel_Factory implements Provider2 {
   private final Provider2 modelProvider;

   private ChartOrderDetailViewModel_Factory(Provider2 modelProvider) {
      this.modelProvider = modelProvider;
   }

   public static ChartOrderDetailViewModel_Factory create(Provider2 modelProvider) {
      return new ChartOrderDetailViewModel_Factory(modelProvider);
   }

   public static ChartOrderDetailViewModel newInstance(ChartModel model) {
      return new ChartOrderDetailViewModel(model);
   }

   @Override
   public ChartOrderDetailViewModel get() {
      // The provider must yield a ChartModel, or this cast throws ClassCastException.
      return newInstance((ChartModel)modelProvider.get());
   }
}
