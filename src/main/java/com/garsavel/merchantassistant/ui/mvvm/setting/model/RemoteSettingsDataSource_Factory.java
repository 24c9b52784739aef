/*
 * Supplies RemoteSettingsDataSource instances by taking an Api from the held provider in get() and
 * passing it to newInstance.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class RemoteSettingsDataSource_Factory implements Provider {
  private final Provider apiProvider;

  private RemoteSettingsDataSource_Factory(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteSettingsDataSource get() {
    // Nothing is cached, so every get() call builds a new data source around whatever Api the
    // provider returns.
    return newInstance((Api) apiProvider.get());
  }

  public static RemoteSettingsDataSource_Factory create(Provider apiProvider) {
    return new RemoteSettingsDataSource_Factory(apiProvider);
  }

  public static RemoteSettingsDataSource newInstance(Api api) {
    return new RemoteSettingsDataSource(api);
  }
}
