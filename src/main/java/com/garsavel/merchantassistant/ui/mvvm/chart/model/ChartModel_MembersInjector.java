package com.garsavel.merchantassistant.ui.mvvm.chart.model;

import com.garsavel.merchantassistant.net.Api;

import lg.d_2;

public final class ChartModel_MembersInjector implements bg.a_2<ChartModel> {
  private final d_2<Api> apiProvider;

  private ChartModel_MembersInjector(d_2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(ChartModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static bg.a_2<ChartModel> create(d_2<Api> apiProvider) {
    return new ChartModel_MembersInjector(apiProvider);
  }

  /**
   * Writes the field directly, so api must stay visible to this package. The factory calls this
   * same method.
   */
  public static void injectApi(ChartModel instance, Api api) {
    instance.api = api;
  }
}
