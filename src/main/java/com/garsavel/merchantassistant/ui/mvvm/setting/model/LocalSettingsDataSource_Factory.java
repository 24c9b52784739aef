/*
 * Supplies LocalSettingsDataSource instances: get() takes a DBManager from the held provider and
 * hands it to newInstance, which runs the constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model;

import com.garsavel.merchantassistant.db.DBManager;

import javax.inject.Provider;

public final class LocalSettingsDataSource_Factory implements Provider {
  private final Provider dbManagerProvider;

  private LocalSettingsDataSource_Factory(Provider dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public LocalSettingsDataSource get() {
    // The cast assumes the provider yields a DBManager, and each call builds a fresh data source.
    return newInstance((DBManager) dbManagerProvider.get());
  }

  public static LocalSettingsDataSource_Factory create(Provider dbManagerProvider) {
    return new LocalSettingsDataSource_Factory(dbManagerProvider);
  }

  public static LocalSettingsDataSource newInstance(DBManager dbManager) {
    return new LocalSettingsDataSource(dbManager);
  }
}
