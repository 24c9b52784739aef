package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.net.Api;

public final class BranchSettingModel_Factory implements lg.d_2 {
  private final lg.d_2 apiProvider;

  private final lg.d_2 dbManagerProvider;

  private final lg.d_2 downloadManagerProvider;

  private BranchSettingModel_Factory(
      lg.d_2 apiProvider,
      lg.d_2 dbManagerProvider,
      lg.d_2 downloadManagerProvider) {
    this.apiProvider = apiProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public BranchSettingModel get() {
    return newInstance(
        (Api) apiProvider.get(), (DBManager) dbManagerProvider.get(),
        (DownloadManager) downloadManagerProvider.get());
  }

  public static BranchSettingModel_Factory create(
      lg.d_2 apiProvider,
      lg.d_2 dbManagerProvider,
      lg.d_2 downloadManagerProvider) {
    return new BranchSettingModel_Factory(apiProvider, dbManagerProvider, downloadManagerProvider);
  }

  public static BranchSettingModel newInstance(
      Api api, DBManager dbManager, DownloadManager downloadManager) {
    return new BranchSettingModel(api, dbManager, downloadManager);
  }
}
