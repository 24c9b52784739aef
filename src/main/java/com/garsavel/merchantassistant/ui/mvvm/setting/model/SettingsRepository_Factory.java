/*
 * Supplies SettingsRepository instances built from a remote and a local settings data source, each
 * fetched from its own provider when get() runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Provider {
  private final Provider remoteSourceProvider;

  private final Provider localSourceProvider;

  private SettingsRepository_Factory(
      Provider remoteSourceProvider,
      Provider localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public SettingsRepository get() {
    // Both providers are queried on every call, and the results go in remote first and local
    // second to match the constructor's parameter order; a provider returning the wrong type fails
    // at the cast.
    return newInstance((RemoteSettingsDataSource) remoteSourceProvider.get(),
        (LocalSettingsDataSource) localSourceProvider.get());
  }

  public static SettingsRepository_Factory create(
      Provider remoteSourceProvider,
      Provider localSourceProvider) {
    return new SettingsRepository_Factory(remoteSourceProvider, localSourceProvider);
  }

  public static SettingsRepository newInstance(
      RemoteSettingsDataSource remoteSource, LocalSettingsDataSource localSource) {
    return new SettingsRepository(remoteSource, localSource);
  }
}
