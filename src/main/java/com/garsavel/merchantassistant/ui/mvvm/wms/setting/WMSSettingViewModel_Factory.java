/*
 * Supplies WMSSettingViewModel instances for injection, creating a new one on every get() with an
 * Api fetched from the wrapped provider at that moment.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class WMSSettingViewModel_Factory implements Provider {
  private final Provider apiProvider;

  private WMSSettingViewModel_Factory(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WMSSettingViewModel get() {
    // Throws ClassCastException if the provider yields something other than an Api.
    return newInstance((Api) apiProvider.get());
  }

  public static WMSSettingViewModel_Factory create(Provider apiProvider) {
    return new WMSSettingViewModel_Factory(apiProvider);
  }

  public static WMSSettingViewModel newInstance(Api api) {
    return new WMSSettingViewModel(api);
  }
}
