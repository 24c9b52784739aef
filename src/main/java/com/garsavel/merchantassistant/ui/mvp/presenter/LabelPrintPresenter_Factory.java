package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

/**
 * Each get() builds a new presenter; the cast fails at that point if the provider does not return
 * an Api.
 */
public final class LabelPrintPresenter_Factory implements lg.d_2 {
  private final lg.d_2 apiProvider;

  private LabelPrintPresenter_Factory(lg.d_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LabelPrintPresenter get() {
    return newInstance((Api) apiProvider.get());
  }

  public static LabelPrintPresenter_Factory create(lg.d_2 apiProvider) {
    return new LabelPrintPresenter_Factory(apiProvider);
  }

  public static LabelPrintPresenter newInstance(Api api) {
    return new LabelPrintPresenter(api);
  }
}
