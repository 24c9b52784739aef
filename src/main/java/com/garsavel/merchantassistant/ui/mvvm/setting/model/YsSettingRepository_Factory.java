/*
 * Supplies YsSettingRepository instances: get() fetches an Api from the stored provider and
 * newInstance passes it to the constructor, so each call yields a new repository.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class YsSettingRepository_Factory implements Provider {
  private final Provider apiProvider;

  private YsSettingRepository_Factory(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public YsSettingRepository get() {
    return newInstance((Api) apiProvider.get());
  }

  public static YsSettingRepository_Factory create(Provider apiProvider) {
    return new YsSettingRepository_Factory(apiProvider);
  }

  public static YsSettingRepository newInstance(Api api) {
    return new YsSettingRepository(api);
  }
}
