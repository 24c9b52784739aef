package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShiftWorkStatisticPresenter_Factory implements lg.d_2 {
  private final lg.d_2 apiProvider;

  private ShiftWorkStatisticPresenter_Factory(lg.d_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  // Every get() call builds a new ShiftWorkStatisticPresenter with the Api from apiProvider;
  // nothing is cached.
  @Override
  public ShiftWorkStatisticPresenter get() {
    return newInstance((Api) apiProvider.get());
  }

  public static ShiftWorkStatisticPresenter_Factory create(lg.d_2 apiProvider) {
    return new ShiftWorkStatisticPresenter_Factory(apiProvider);
  }

  public static ShiftWorkStatisticPresenter newInstance(Api api) {
    return new ShiftWorkStatisticPresenter(api);
  }
}
