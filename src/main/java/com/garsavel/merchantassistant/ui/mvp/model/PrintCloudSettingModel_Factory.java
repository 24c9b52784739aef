/*
 * Supplies PrintCloudSettingModel instances by constructor injection: get() fetches an Api from
 * the held provider and passes it to newInstance, so each call builds a new model that has its Api
 * from the start.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class PrintCloudSettingModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private PrintCloudSettingModel_Factory(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PrintCloudSettingModel get() {
    return newInstance((Api) apiProvider.get());
  }

  public static PrintCloudSettingModel_Factory create(javax.inject.Provider apiProvider) {
    return new PrintCloudSettingModel_Factory(apiProvider);
  }

  /** Proxies {@link PrintCloudSettingModel#PrintCloudSettingModel(Api)}. */
  public static PrintCloudSettingModel newInstance(Api api) {
    return new PrintCloudSettingModel(api);
  }
}
