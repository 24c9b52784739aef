/*
 * Builds ChartModel instances for injection. get first creates a bare ChartModel through
 * newInstance, then sets its api field from the held Api provider via
 * ChartModel_MembersInjector.injectApi, so every model returned by get already has an Api.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class ChartModel_Factory implements Provider<ChartModel> {
  private final Provider<Api> apiProvider;

  private ChartModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChartModel get() {
    ChartModel instance = newInstance();
    ChartModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static ChartModel_Factory create(Provider<Api> apiProvider) {
    return new ChartModel_Factory(apiProvider);
  }

  public static ChartModel newInstance() {
    return new ChartModel();
  }
}
