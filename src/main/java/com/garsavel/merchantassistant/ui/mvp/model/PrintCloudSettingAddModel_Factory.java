package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class PrintCloudSettingAddModel_Factory
    implements lg.d_2 {
  private final lg.d_2 apiProvider;

  private PrintCloudSettingAddModel_Factory(lg.d_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PrintCloudSettingAddModel get() {
    // The model has a no-argument constructor, so api is assigned through
    // PrintCloudSettingAddModel_MembersInjector before the instance is returned.
    PrintCloudSettingAddModel instance = newInstance();
    PrintCloudSettingAddModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
    return instance;
  }

  public static PrintCloudSettingAddModel_Factory create(lg.d_2 apiProvider) {
    return new PrintCloudSettingAddModel_Factory(apiProvider);
  }

  /** Proxies {@link PrintCloudSettingAddModel#PrintCloudSettingAddModel()}. */
  public static PrintCloudSettingAddModel newInstance() {
    return new PrintCloudSettingAddModel();
  }
}
