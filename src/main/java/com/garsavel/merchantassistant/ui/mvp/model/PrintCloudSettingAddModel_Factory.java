/*
 * Supplies PrintCloudSettingAddModel instances by field injection. get() builds the model through
 * the no-argument newInstance, then sets its api field through
 * PrintCloudSettingAddModel_MembersInjector.injectApi with a value from the held provider. The
 * model is returned only after that step, and each call builds a new one.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class PrintCloudSettingAddModel_Factory
    implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private PrintCloudSettingAddModel_Factory(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PrintCloudSettingAddModel get() {
    PrintCloudSettingAddModel instance = newInstance();
    PrintCloudSettingAddModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
    return instance;
  }

  public static PrintCloudSettingAddModel_Factory create(javax.inject.Provider apiProvider) {
    return new PrintCloudSettingAddModel_Factory(apiProvider);
  }

  /** Proxies {@link PrintCloudSettingAddModel#PrintCloudSettingAddModel()}. */
  public static PrintCloudSettingAddModel newInstance() {
    return new PrintCloudSettingAddModel();
  }
}
