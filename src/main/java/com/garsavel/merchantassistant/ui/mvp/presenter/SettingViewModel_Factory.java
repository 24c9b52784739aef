/*
 * Supplies SettingViewModel objects through the Provider interface. create keeps an Api provider,
 * and each get call fetches an Api, casts it and passes it to newInstance. The result is a new
 * view model for every call.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private SettingViewModel_Factory(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance((Api) apiProvider.get());
  }

  public static SettingViewModel_Factory create(javax.inject.Provider apiProvider) {
    return new SettingViewModel_Factory(apiProvider);
  }

  public static SettingViewModel newInstance(Api api) {
    return new SettingViewModel(api);
  }
}
