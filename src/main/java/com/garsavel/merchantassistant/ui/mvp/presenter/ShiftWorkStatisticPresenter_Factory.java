/*
 * Supplies ShiftWorkStatisticPresenter objects through the Provider interface. create keeps an Api
 * provider, and each get call casts the provider's value to Api and builds a new presenter with
 * it.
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
public final class ShiftWorkStatisticPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private ShiftWorkStatisticPresenter_Factory(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShiftWorkStatisticPresenter get() {
    // A provider value that is not an Api throws ClassCastException here.
    return newInstance((Api) apiProvider.get());
  }

  public static ShiftWorkStatisticPresenter_Factory create(javax.inject.Provider apiProvider) {
    return new ShiftWorkStatisticPresenter_Factory(apiProvider);
  }

  public static ShiftWorkStatisticPresenter newInstance(Api api) {
    return new ShiftWorkStatisticPresenter(api);
  }
}
