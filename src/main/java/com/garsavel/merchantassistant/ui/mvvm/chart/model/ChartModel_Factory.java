package com.garsavel.merchantassistant.ui.mvvm.chart.model;

import com.garsavel.merchantassistant.net.Api;

import lg.d_2;

/**
 * Each get call builds a new ChartModel and sets its api field from apiProvider, so no instance is
 * shared between calls.
 */
public final class ChartModel_Factory implements d_2<ChartModel> {
  private final d_2<Api> apiProvider;

  private ChartModel_Factory(d_2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChartModel get() {
    ChartModel instance = newInstance();
    ChartModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static ChartModel_Factory create(d_2<Api> apiProvider) {
    return new ChartModel_Factory(apiProvider);
  }

  public static ChartModel newInstance() {
    return new ChartModel();
  }
}
