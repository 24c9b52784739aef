/*
 * A Provider that builds a CustIdSettingModel from three wrapped providers, one for each
 * constructor argument. Each get() queries all three providers and constructs a new model. Whether
 * the Api, DBManager and DownloadManager are shared between models is therefore up to those
 * providers, not to this class.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.net.Api;

public final class CustIdSettingModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider dbManagerProvider;

  private final javax.inject.Provider downloadManagerProvider;

  private CustIdSettingModel_Factory(
      javax.inject.Provider apiProvider,
      javax.inject.Provider dbManagerProvider,
      javax.inject.Provider downloadManagerProvider) {
    this.apiProvider = apiProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * The argument order must match the constructor: api, dbManager, downloadManager. Swapping two
   * raw providers still compiles, but it then fails at the casts in get().
   */
  public static CustIdSettingModel_Factory create(
      javax.inject.Provider apiProvider,
      javax.inject.Provider dbManagerProvider,
      javax.inject.Provider downloadManagerProvider) {
    return new CustIdSettingModel_Factory(apiProvider, dbManagerProvider, downloadManagerProvider);
  }

  public static CustIdSettingModel newInstance(
      Api api, DBManager dbManager, DownloadManager downloadManager) {
    return new CustIdSettingModel(api, dbManager, downloadManager);
  }

  @Override
  public CustIdSettingModel get() {
    // Casts are needed because the providers are raw; a provider that yields the wrong type throws
    // ClassCastException here.
    return newInstance((Api) apiProvider.get(), (DBManager) dbManagerProvider.get(),
        (DownloadManager) downloadManagerProvider.get());
  }

}
