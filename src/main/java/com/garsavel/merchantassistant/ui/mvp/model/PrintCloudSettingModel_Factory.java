package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class PrintCloudSettingModel_Factory implements lg.d_2 {
  private final lg.d_2 apiProvider;

  private PrintCloudSettingModel_Factory(lg.d_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PrintCloudSettingModel get() {
    // Constructor injection: apiProvider.get() is called once for each new PrintCloudSettingModel.
    return newInstance((Api) apiProvider.get());
  }

  public static PrintCloudSettingModel_Factory create(lg.d_2 apiProvider) {
    return new PrintCloudSettingModel_Factory(apiProvider);
  }

  /** Proxies {@link PrintCloudSettingModel#PrintCloudSettingModel(Api)}. */
  public static PrintCloudSettingModel newInstance(Api api) {
    return new PrintCloudSettingModel(api);
  }
}
