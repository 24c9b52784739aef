/*
 * Sets the api field on a ChartModel that already exists. injectMembers asks the held provider for
 * an Api on each call. The static injectApi takes the Api directly, and ChartModel_Factory calls
 * it too.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class ChartModel_MembersInjector implements dagger.MembersInjector<ChartModel> {
  private final Provider<Api> apiProvider;

  private ChartModel_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(ChartModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static dagger.MembersInjector<ChartModel> create(Provider<Api> apiProvider) {
    return new ChartModel_MembersInjector(apiProvider);
  }

  public static void injectApi(ChartModel instance, Api api) {
    instance.api = api;
  }
}
