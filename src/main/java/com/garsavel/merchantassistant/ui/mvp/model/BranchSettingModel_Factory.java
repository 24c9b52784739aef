/*
 * Dagger provider for BranchSettingModel, which is built by constructor injection. get() pulls an
 * Api, a DBManager and a DownloadManager from the three wrapped providers and passes them to
 * newInstance, so no members injector follows. The constructor is private, so create() is the only
 * way to obtain a factory.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.net.Api;

public final class BranchSettingModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider dbManagerProvider;

  private final javax.inject.Provider downloadManagerProvider;

  private BranchSettingModel_Factory(
      javax.inject.Provider apiProvider,
      javax.inject.Provider dbManagerProvider,
      javax.inject.Provider downloadManagerProvider) {
    this.apiProvider = apiProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public BranchSettingModel get() {
    // The argument order must match the BranchSettingModel constructor (api, dbManager,
    // downloadManager). Each provider is queried once per get(), and a wrong type fails at its
    // cast.
    return newInstance(
        (Api) apiProvider.get(), (DBManager) dbManagerProvider.get(),
        (DownloadManager) downloadManagerProvider.get());
  }

  public static BranchSettingModel_Factory create(
      javax.inject.Provider apiProvider,
      javax.inject.Provider dbManagerProvider,
      javax.inject.Provider downloadManagerProvider) {
    return new BranchSettingModel_Factory(apiProvider, dbManagerProvider, downloadManagerProvider);
  }

  public static BranchSettingModel newInstance(
      Api api, DBManager dbManager, DownloadManager downloadManager) {
    return new BranchSettingModel(api, dbManager, downloadManager);
  }
}
